/*
 * Listens to the teacher detail entrance animation and, when it ends, swaps the avatar view for
 * the header and detail layouts and fades the details in. When the screen was opened from the
 * list, this happens at once. Otherwise the same steps run 500 ms later through
 * AnimationDelayRunnable, posted on the avatar view.
 */
package com.selvivo.zhixue.ui;

import android.view.View;
import android.view.animation.Animation;

class TeacherDetailAnimationListener implements Animation.AnimationListener {

    final NewTeacherDetailActivity activity;

    TeacherDetailAnimationListener(NewTeacherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.isFromList) {
            activity.avatarView.setVisibility(View.GONE);
            activity.headerLayout.setVisibility(View.VISIBLE);
            activity.detailLayout.setVisibility(View.VISIBLE);
            activity.detailLayout.startAnimation(activity.fadeInAnimation);
        } else {
            activity.avatarView.postDelayed(new AnimationDelayRunnable(this), 500);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
