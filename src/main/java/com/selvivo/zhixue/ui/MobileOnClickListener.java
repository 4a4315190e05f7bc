/*
 * Loads the teacher's courses for the user ID stored in teacherDetail when clicked. It reaches the
 * activity through TeacherDetailCallback's activity field.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

class MobileOnClickListener implements View.OnClickListener {

    final TeacherDetailCallback callback;

    MobileOnClickListener(TeacherDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.activity.loadTeacherCourses(callback.activity.teacherDetail.getUserId());
    }
}
