/*
 * Click handler that toggles the teacher's collected state through the detail activity's
 * toggleCollect.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

class TeacherDetailClickListener implements View.OnClickListener {

    final NewTeacherDetailActivity activity;

    TeacherDetailClickListener(NewTeacherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleCollect();
    }
}
