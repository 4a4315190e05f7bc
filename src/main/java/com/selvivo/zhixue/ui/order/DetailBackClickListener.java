/*
 * Click handler that runs the order detail activity's back handling, leaving the screen as the
 * system back key would.
 */
package com.selvivo.zhixue.ui.order;

import android.view.View;

class DetailBackClickListener implements View.OnClickListener {

    final NewOrderDetailClassActivity activity;

    DetailBackClickListener(NewOrderDetailClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
