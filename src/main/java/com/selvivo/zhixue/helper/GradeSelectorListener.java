/*
 * Makes a GradeSelector's row RadioGroups act as one: a real choice in one row checks the sixth
 * child of each other row and records the chosen text as the selection.
 */
package com.selvivo.zhixue.helper;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class GradeSelectorListener implements RadioGroup.OnCheckedChangeListener {
    final GradeSelector owner;
    final int index;

    GradeSelectorListener(GradeSelector owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checks of index 5 made below fire the other rows' listeners; this guard turns those
        // nested calls into no-ops.
        if (checkedId != group.getChildAt(5).getId()) {
            for (int m = 0; m < owner.radioGroups.size(); m++) {
                if (m == index) {
                    continue;
                } else {
                    RadioButton rButton = (RadioButton) owner.radioGroups.get(m).getChildAt(5);
                    rButton.setChecked(true);
                }
            }
            owner.selectedItem = ((RadioButton) group.findViewById(checkedId)).getText().toString();
        }
    }
}
