/*
 * Radio listener that, when its button is checked, sets the activity's payType to 1 and unchecks
 * wechatRadio, so only one payment option stays selected. Unchecked events change nothing.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.widget.CompoundButton;

class PaymentModeTwoListener implements CompoundButton.OnCheckedChangeListener{

    final CrowdFundingConfirmActivity activity;

    PaymentModeTwoListener(CrowdFundingConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            // 选中时取消上一个选项
            activity.payType = 1;
            activity.wechatRadio.setChecked(false);
        }
    }
}
