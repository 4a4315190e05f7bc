/*
 * Handles a tap on a top-level course category in the course picker popup. A category without
 * children is chosen at once: selections are reset, the popup closes, and its id, name and factor
 * list are written into the settings activity. A category with children instead fills the second
 * list in the popup with those children.
 */
package com.selvivo.zhixue.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.selvivo.zhixue.adapter.CourseChildAdapter;
import com.selvivo.zhixue.bean.CourseDataBean;
import com.selvivo.zhixue.bean.newbean.NewCourseListVOListData;

import java.util.ArrayList;

class CourseCategoryItemClickListener implements AdapterView.OnItemClickListener{
    final NewCourseSettingsActivity activity;
    final ArrayList courses;
    final PopupWindow window;
    final ListView listView;

    CourseCategoryItemClickListener(NewCourseSettingsActivity newCourseSettingsActivity, ArrayList coursesData, PopupWindow popupWindow, ListView courseList) {
        activity = newCourseSettingsActivity;
        courses = coursesData;
        window = popupWindow;
        listView = courseList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The raw list is indexed by the tapped position, so it must be in the same order as the
        // adapter that shows the categories.
        CourseDataBean courseData = (CourseDataBean) courses.get(position);

        if (courseData.getChildren() == null) {
            activity.resetSelections();
            window.dismiss();
            activity.courId = courseData.getCourId();
            activity.tv_title.setText(courseData.getCourName());
            ArrayList<NewCourseListVOListData> factors = courseData.getFactorVOList();
            activity.alternateFactorList = factors;
            // The factor list is stored even when null or empty, but rows are bound only when it
            // holds at least one factor.
            if(factors != null && factors.size() != 0){
                activity.bindFactorRows(factors);
            }
        }else {
            // The child adapter is built on activity.childCourses, the same list that child taps
            // index into.
            activity.childCourses = courseData.getChildren();
            CourseChildAdapter courseAdapter = new CourseChildAdapter(activity.childCourses, activity);
            listView.setAdapter(courseAdapter);
            listView.setVisibility(View.VISIBLE);
        }
    }
}
