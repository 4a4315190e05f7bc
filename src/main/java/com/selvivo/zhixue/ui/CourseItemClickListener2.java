/*
 * Handles taps in the top-level course list of the tutor filter popup. Row 0 filters with id 0 and
 * the all label. A course without children filters directly and closes the popup. A course with
 * children loads them into the second list and shows it, leaving the popup open.
 */
package com.selvivo.zhixue.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selvivo.zhixue.adapter.CourseChildAdapter;
import com.selvivo.zhixue.bean.CourseDataBean;

import java.util.ArrayList;

class CourseItemClickListener2 implements AdapterView.OnItemClickListener {

    final NewTutorListActivity activity;
    /**
     * Raw list whose items are read as CourseDataBean by row position, so its indexes must line up
     * with the clicked list's rows.
     */
    final ArrayList courses;
    final ListView listView;

    CourseItemClickListener2(NewTutorListActivity activity, ArrayList courses, ListView listView) {
        this.activity = activity;
        this.courses = courses;
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (i == 0) {
            activity.filterByCourse(0, "全部");
            activity.coursePopup.dismiss();
        } else if (((CourseDataBean) courses.get(i)).getChildren() == null) {
            activity.filterByCourse(((CourseDataBean) courses.get(i)).getCourId(), ((CourseDataBean) courses.get(i)).getCourName());
            activity.coursePopup.dismiss();
        } else {
            // Kept on the activity so CourseChildClickListener can resolve clicks in the child
            // list.
            activity.childCourseList = ((CourseDataBean) courses.get(i)).getChildren();
            CourseChildAdapter courseChildAdapter = new CourseChildAdapter(activity.childCourseList, activity);
            listView.setAdapter(courseChildAdapter);
            listView.setVisibility(View.VISIBLE);
        }
    }
}
