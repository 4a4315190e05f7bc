/*
 * When checked, it sets payType to 1, recalculates through updatePrice and unchecks wechatRadio.
 * payType is assigned first, so updatePrice runs after the new value is in place.
 */
package com.selvivo.zhixue.ui.order;

import android.widget.CompoundButton;

class TypeOneCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final NewSubmitOrderActivity activity;

    TypeOneCheckedListener(NewSubmitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.payType = 1;
            activity.updatePrice();
            activity.wechatRadio.setChecked(false);
        }
    }
}
