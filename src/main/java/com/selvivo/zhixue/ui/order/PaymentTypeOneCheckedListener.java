/*
 * When its button becomes checked, it sets payType to 1 and unchecks wechatRadio, so the two
 * radios act as one group. Unchecking does nothing, so the other listener's value stands.
 */
package com.selvivo.zhixue.ui.order;

import android.widget.CompoundButton;

class PaymentTypeOneCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final NewSubmitPaymentActivity activity;

    PaymentTypeOneCheckedListener(NewSubmitPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.payType = 1;
            activity.wechatRadio.setChecked(false);
        }
    }
}
