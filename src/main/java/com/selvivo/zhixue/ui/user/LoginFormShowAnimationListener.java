/*
 * Pairs with the hide listener. The forgot-password view is made VISIBLE as the animation starts,
 * so it is on screen while it animates in, and animating is reset to false when the animation
 * ends.
 */
package com.selvivo.zhixue.ui.user;

import android.view.View;
import android.view.animation.Animation;

/**
 * 登录表单显示动画监听器
 *
 */
class LoginFormShowAnimationListener implements Animation.AnimationListener {

	final NewLoginAndRegistActivity activity;

	LoginFormShowAnimationListener(NewLoginAndRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.forgotPasswordView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.animating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
