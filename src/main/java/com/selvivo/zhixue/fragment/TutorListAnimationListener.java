/*
 * Hides the tutor list fragment's avatar image once its animation ends, so the view is gone after
 * playing out; start and repeat events are ignored.
 */
package com.selvivo.zhixue.fragment;

import android.view.View;
import android.view.animation.Animation;

class TutorListAnimationListener implements Animation.AnimationListener {

    final NewTutorListFragment fragment;

    TutorListAnimationListener(NewTutorListFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.avatarImage.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
