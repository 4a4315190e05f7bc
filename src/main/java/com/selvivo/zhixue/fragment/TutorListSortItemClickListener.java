/*
 * Applies the level menu choice: positions 0 to 3 set the coach id to an empty string or to 1, 2
 * or 3 and reload tutors, then the menu closes.
 */
package com.selvivo.zhixue.fragment;

import android.view.View;
import android.widget.AdapterView;

class TutorListSortItemClickListener implements AdapterView.OnItemClickListener {

    final NewTutorListFragment fragment;

    TutorListSortItemClickListener(NewTutorListFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any other position changes no filter and loads nothing, but the menu still closes.
        switch (position) {
            case 0:
                fragment.setCoachId("");
                fragment.loadTutors();
                break;
            case 1:
                fragment.setCoachId("1");
                fragment.loadTutors();
                break;
            case 2:
                fragment.setCoachId("2");
                fragment.loadTutors();
                break;
            case 3:
                fragment.setCoachId("3");
                fragment.loadTutors();
                break;
        }
        fragment.levelMenu.dismiss();
    }
}
