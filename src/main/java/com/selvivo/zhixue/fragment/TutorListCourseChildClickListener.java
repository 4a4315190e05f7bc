package com.selvivo.zhixue.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selvivo.zhixue.bean.CourseChildBean;

class TutorListCourseChildClickListener implements AdapterView.OnItemClickListener {

    final NewTutorListFragment fragment;

    TutorListCourseChildClickListener(NewTutorListFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes childCourses set by the parent click, so the child adapter must be
        // built from that same list.
        fragment.setCourseId(((CourseChildBean) fragment.childCourses.get(position)).getCourId());
        fragment.courseMenu.dismiss();
    }
}
