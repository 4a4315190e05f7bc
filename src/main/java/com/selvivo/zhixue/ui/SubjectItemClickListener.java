/*
 * Handles taps in the parent subject list. A subject without children opens its tutor list
 * directly. A subject with children becomes childCourses, refreshes the child adapter and reveals
 * the right-hand list that ChildSubjectClickListener handles.
 */
package com.selvivo.zhixue.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvivo.zhixue.adapter.CourseChildAdapter;

class SubjectItemClickListener implements AdapterView.OnItemClickListener {

    final NewSubjectsActivity activity;
    final CourseChildAdapter adapter;

    SubjectItemClickListener(NewSubjectsActivity activity, CourseChildAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only null counts as having no children; an empty list takes the second branch and shows
        // an empty child list.
        if(activity.courseData.get(i).getChildren() == null) {
            // 没有子科目，直接打开该科目
            activity.openTutorList(activity.courseData.get(i).getCourId(), activity.courseData.get(i).getCourName());
        } else {
            // 显示右边子科目列表
            activity.childCourses = activity.courseData.get(i).getChildren();
            adapter.updateData(activity.childCourses);
            activity.childList.setVisibility(View.VISIBLE);
        }
    }
}
