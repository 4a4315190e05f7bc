/*
 * When its button becomes checked, it sets payType to 2 and unchecks alipayRadio, so the two
 * radios act as one group. Unchecking does nothing, so the other listener's value stands.
 */
package com.selvivo.zhixue.ui.order;

import android.widget.CompoundButton;

class PaymentTypeTwoCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final NewSubmitPaymentActivity activity;

    PaymentTypeTwoCheckedListener(NewSubmitPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.payType = 2;
            activity.alipayRadio.setChecked(false);
        }
    }
}
