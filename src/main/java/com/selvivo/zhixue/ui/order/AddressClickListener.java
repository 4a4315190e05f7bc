/*
 * Click handler that starts NewAddressActivity for a result under request code 100, so the reply
 * comes back to the submit-order activity's onActivityResult with that code.
 */
package com.selvivo.zhixue.ui.order;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.ui.user.NewAddressActivity;

class AddressClickListener implements View.OnClickListener {
	final NewSubmitOrderActivity activity;
	
	AddressClickListener(NewSubmitOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NewAddressActivity.class);
		activity.startActivityForResult(intent, 100);
	}
}
