package com.selvivo.zhixue.ui.crowdfunding;

import android.widget.CompoundButton;

class PaymentModeOneListener implements CompoundButton.OnCheckedChangeListener{

    final CrowdFundingConfirmActivity activity;

    PaymentModeOneListener(CrowdFundingConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Selects payType 2 (WECHAT_TYPE) and unchecks alipayRadio. The unchecked event that fires
        // is ignored.
        if(isChecked){
            activity.payType = 2;
            activity.alipayRadio.setChecked(false);
        }
    }
}
