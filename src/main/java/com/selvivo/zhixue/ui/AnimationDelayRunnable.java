/*
 * Runs after a delay to finish the teacher detail entrance. Through the activity reached via the
 * listener, it hides the avatar view, shows the header and detail layouts, and starts the fade-in
 * animation on the detail layout.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

class AnimationDelayRunnable implements Runnable {

    final TeacherDetailAnimationListener animationListener;

    AnimationDelayRunnable(TeacherDetailAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void run() {
        animationListener.activity.avatarView.setVisibility(View.GONE);
        animationListener.activity.headerLayout.setVisibility(View.VISIBLE);
        animationListener.activity.detailLayout.setVisibility(View.VISIBLE);
        animationListener.activity.detailLayout.startAnimation(animationListener.activity.fadeInAnimation);
    }
}
