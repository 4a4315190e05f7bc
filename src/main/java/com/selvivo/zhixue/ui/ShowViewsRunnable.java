/*
 * Posted task that shows the teacher detail header and detail layouts and starts the fade-in on
 * the detail layout. Unlike AnimationDelayRunnable, it leaves the avatar view as it is.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

class ShowViewsRunnable implements Runnable {

    final NewTeacherDetailActivity activity;

    ShowViewsRunnable(NewTeacherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.headerLayout.setVisibility(View.VISIBLE);
        activity.detailLayout.setVisibility(View.VISIBLE);
        activity.detailLayout.startAnimation(activity.fadeInAnimation);
    }
}
