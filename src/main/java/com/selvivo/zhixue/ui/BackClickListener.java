/*
 * Click handler that sends a view click to the teacher detail activity's own back-press handling.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final NewTeacherDetailActivity activity;

    BackClickListener(NewTeacherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
