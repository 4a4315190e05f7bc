/*
 * Forwards a click on its view to NewSubmitOrderActivity.submitOrder, which does all of the order
 * submission work.
 */
package com.selvivo.zhixue.ui.order;

import android.view.View;

class SubmitOrderClickListener implements View.OnClickListener {
	final NewSubmitOrderActivity activity;
	
	SubmitOrderClickListener(NewSubmitOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.submitOrder();
	}
}
