/*
 * Opens the tutor list for a tapped child subject. The subject's ID and name are read from the
 * activity's childCourses list at the clicked row position.
 */
package com.selvivo.zhixue.ui;

import android.view.View;
import android.widget.AdapterView;

class ChildSubjectClickListener implements AdapterView.OnItemClickListener {

    final NewSubjectsActivity activity;

    ChildSubjectClickListener(NewSubjectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // 点击右边科目列表
        activity.openTutorList(activity.childCourses.get(i).getCourId(), activity.childCourses.get(i).getCourName());
    }
}
