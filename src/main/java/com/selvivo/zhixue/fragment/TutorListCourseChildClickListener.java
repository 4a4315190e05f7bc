/*
 * Applies the tapped child course as the tutor filter and closes the course menu. The position
 * indexes childCourses, which the parent course click filled in.
 */
package com.selvivo.zhixue.fragment;

import android.view.View;
import android.widget.AdapterView;


class TutorListCourseChildClickListener implements AdapterView.OnItemClickListener {

    final NewTutorListFragment fragment;

    TutorListCourseChildClickListener(NewTutorListFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.setCourseId(fragment.childCourses.get(position).getCourId());
        fragment.courseMenu.dismiss();
    }
}
