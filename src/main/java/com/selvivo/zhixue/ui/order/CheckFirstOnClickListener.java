/*
 * Click handler that checks alipayRadio on NewSubmitOrderActivity, so the view it is attached to
 * selects that radio button.
 */
package com.selvivo.zhixue.ui.order;

import android.view.View;

class CheckFirstOnClickListener implements View.OnClickListener {

    final NewSubmitOrderActivity activity;

    CheckFirstOnClickListener(NewSubmitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alipayRadio.setChecked(true);
    }
}
