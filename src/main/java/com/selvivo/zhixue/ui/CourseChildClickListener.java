/*
 * Handles a tap in the second-level course list. It filters tutors by the chosen child course's id
 * and name, taken by row position from the activity's childCourseList, then closes the course
 * popup.
 */
package com.selvivo.zhixue.ui;

import android.view.View;
import android.widget.AdapterView;


class CourseChildClickListener implements AdapterView.OnItemClickListener {

    final NewTutorListActivity activity;

    CourseChildClickListener(NewTutorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.filterByCourse(activity.childCourseList.get(position).getCourId(), activity.childCourseList.get(position).getCourName());
        activity.coursePopup.dismiss();
    }


}
