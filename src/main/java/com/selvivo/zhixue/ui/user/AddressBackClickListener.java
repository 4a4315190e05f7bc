/*
 * Forwards a click to NewAddressActivity.onBackPressed, so the back control acts the same as the
 * system back key.
 */
package com.selvivo.zhixue.ui.user;

import android.view.View;

/**
 * 返回点击监听器
 *
 */
class AddressBackClickListener implements View.OnClickListener {

	final NewAddressActivity activity;

	AddressBackClickListener(NewAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
