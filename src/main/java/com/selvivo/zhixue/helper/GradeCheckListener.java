/*
 * Makes a GradeChoiceGroup's row RadioGroups act as one: a real choice in one row checks the sixth
 * child of each other row and stores the chosen text as the owner's selection.
 */
package com.selvivo.zhixue.helper;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class GradeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final GradeChoiceGroup owner;
    final int index;

    GradeCheckListener(GradeChoiceGroup owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The index 5 checks made below re-trigger the other rows' listeners; this guard makes
        // those nested calls do nothing.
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
