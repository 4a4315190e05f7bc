/*
 * On click it hides NewAddressActivity's loading view and, when a locationClient exists, stops it,
 * so dismissing the overlay also ends locating.
 */
package com.selvivo.zhixue.ui.user;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 隐藏加载布局点击监听器
 *
 */
class NewAddressHideClickListener implements OnClickListener {

	final NewAddressActivity activity;

	NewAddressHideClickListener(NewAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadingView.setVisibility(View.GONE);
		if (activity.locationClient != null) {
			activity.locationClient.stop();
		}
	}

}
