/*
 * Animation listener that sets the tutor list's flying image to GONE once the animation ends, so
 * it stops drawing and takes no layout space. Its start and repeat callbacks do nothing.
 */
package com.selvivo.zhixue.ui;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {

    final NewTutorListActivity activity;

    HideAnimationListener(NewTutorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.flyImage.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
