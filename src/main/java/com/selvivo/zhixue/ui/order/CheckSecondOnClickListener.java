/*
 * Click handler that checks wechatRadio on NewSubmitOrderActivity, so the view it is attached to
 * selects that radio button.
 */
package com.selvivo.zhixue.ui.order;

import android.view.View;

class CheckSecondOnClickListener implements View.OnClickListener {

    final NewSubmitOrderActivity activity;

    CheckSecondOnClickListener(NewSubmitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.wechatRadio.setChecked(true);
    }
}
