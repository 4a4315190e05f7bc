/*
 * Maps the clicked row of the level list to a coach filter code and label, then closes the coach
 * popup.
 */
package com.selvivo.zhixue.ui;

import android.view.View;
import android.widget.AdapterView;

class LevelItemClickListener implements AdapterView.OnItemClickListener {

    final NewTutorListActivity activity;

    LevelItemClickListener(NewTutorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (i) {
            // Row 0 sends code 4 with the all label, while rows 1 to 3 send codes 1 to 3.
            case 0:
                activity.filterByCoach("4", "全部");
                break;
            case 1:
                activity.filterByCoach("1", "小学");
                break;
            case 2:
                activity.filterByCoach("2", "初中");
                break;
            case 3:
                activity.filterByCoach("3", "高中");
                break;

        }
        // Any other row skips filtering but still dismisses the popup.
        activity.coachPopup.dismiss();
    }
}
