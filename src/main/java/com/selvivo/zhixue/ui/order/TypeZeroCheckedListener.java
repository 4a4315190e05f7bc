/*
 * When checked, it sets payType to 0, recalculates through updatePrice and unchecks alipayRadio.
 * payType is assigned first, so updatePrice runs after the new value is in place.
 */
package com.selvivo.zhixue.ui.order;

import android.widget.CompoundButton;

class TypeZeroCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final NewSubmitOrderActivity activity;

    TypeZeroCheckedListener(NewSubmitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.payType = 0;
            activity.updatePrice();
            activity.alipayRadio.setChecked(false);
        }
    }
}
