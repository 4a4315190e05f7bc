/*
 * Lets a click restart locating by calling NewAddressActivity.startLocating, the same fallback the
 * address callbacks use.
 */
package com.selvivo.zhixue.ui.user;

import android.view.View;

/**
 * 重新定位点击监听器
 *
 */
class AddressRetryClickListener implements View.OnClickListener {

	final NewAddressActivity activity;

	AddressRetryClickListener(NewAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startLocating();
	}

}
