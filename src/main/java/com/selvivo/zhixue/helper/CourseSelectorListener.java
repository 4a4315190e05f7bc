/*
 * Makes a CourseSelector's separate row RadioGroups act as one: a real choice in one row checks
 * the sixth child of every other row and records the chosen button's text.
 */
package com.selvivo.zhixue.helper;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class CourseSelectorListener implements RadioGroup.OnCheckedChangeListener {
    final CourseSelector owner;
    final int index;

    CourseSelectorListener(CourseSelector owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checking index 5 in other rows fires their listeners too; this test makes those nested
        // calls do nothing.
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
