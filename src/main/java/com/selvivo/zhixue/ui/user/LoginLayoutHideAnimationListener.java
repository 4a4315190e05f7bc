/*
 * At the end of the animation it sets formLayout to GONE, which removes it from layout entirely
 * rather than only hiding it, and resets the activity's animating flag to false.
 */
package com.selvivo.zhixue.ui.user;

import android.view.View;
import android.view.animation.Animation;

/**
 * 背景布局隐藏动画监听器
 *
 */
class LoginLayoutHideAnimationListener implements Animation.AnimationListener {

	final NewLoginAndRegistActivity activity;

	LoginLayoutHideAnimationListener(NewLoginAndRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.formLayout.setVisibility(View.GONE);
		activity.animating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
