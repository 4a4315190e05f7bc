/*
 * Finishes a hide animation on NewLoginAndRegistActivity. At its end the forgot-password view
 * becomes INVISIBLE, which keeps its layout space, and the activity's animating flag is reset to
 * false.
 */
package com.selvivo.zhixue.ui.user;

import android.view.View;
import android.view.animation.Animation;

/**
 * 登录表单隐藏动画监听器
 *
 */
class LoginFormHideAnimationListener implements Animation.AnimationListener {

	final NewLoginAndRegistActivity activity;

	LoginFormHideAnimationListener(NewLoginAndRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.forgotPasswordView.setVisibility(View.INVISIBLE);
		activity.animating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
