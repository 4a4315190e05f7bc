/*
 * Handles taps in the top-level list of the course filter popup. A course with no children is
 * applied at once and the menu closes. A course with children fills the fragment's childCourses
 * and shows them in the second list, keeping the menu open for a child pick.
 */
package com.selvivo.zhixue.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selvivo.zhixue.adapter.CourseChildAdapter;
import com.selvivo.zhixue.bean.CourseDataBean;

import java.util.ArrayList;

class TutorListCourseItemClickListener implements AdapterView.OnItemClickListener {

    final NewTutorListFragment fragment;
    final ArrayList courses;
    final ListView listView;

    TutorListCourseItemClickListener(NewTutorListFragment fragment, ArrayList courses, ListView listView) {

        this.fragment = fragment;
        this.courses = courses;
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 sets course id 0 without reading courses, so index 0 of the list is never
        // looked up here.
        if (position == 0) {
            fragment.setCourseId(0);
            fragment.courseMenu.dismiss();
        } else {
            if (((CourseDataBean) courses.get(position)).getChildren() == null) {
                fragment.setCourseId(((CourseDataBean) courses.get
                        (position)).getCourId());
                fragment.courseMenu.dismiss();
            } else {
                fragment.childCourses = ((CourseDataBean) courses.get(position)).getChildren();

                CourseChildAdapter adapter = new CourseChildAdapter(fragment.childCourses, fragment.getActivity());
                listView.setAdapter(adapter);
                listView.setVisibility(View.VISIBLE);
            }
        }
    }
}
