/*
 * Handles a tap on a child course in the picker's second list. The child is chosen the same way as
 * a category without children: selections reset, the popup closes, the id and name are recorded,
 * and its factor rows are bound.
 */
package com.selvivo.zhixue.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.selvivo.zhixue.bean.newbean.NewCourseListVOListData;

import java.util.ArrayList;

class CourseItemClickListener implements AdapterView.OnItemClickListener{
    final NewCourseSettingsActivity activity;
    final PopupWindow window;

    CourseItemClickListener(NewCourseSettingsActivity newCourseSettingsActivity, PopupWindow popupWindow) {
        activity = newCourseSettingsActivity;
        window = popupWindow;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        activity.resetSelections();
        window.dismiss();
        // position indexes activity.childCourses, which must still be the list the child adapter
        // was built on when the tap arrives.
        activity.courId = activity.childCourses.get(position).getCourId();
        activity.tv_title.setText(activity.childCourses.get(position).getCourName());
        activity.alternateFactorList = activity.childCourses.get(position).getFactorVOList();
        ArrayList<NewCourseListVOListData> factors = activity.childCourses.get(position).getFactorVOList();
        if(factors != null && factors.size() != 0){
            activity.bindFactorRows(factors);
        }
    }
}
