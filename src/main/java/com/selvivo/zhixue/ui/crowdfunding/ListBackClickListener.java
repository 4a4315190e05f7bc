/*
 * Back button handler for CrowdFundingListActivity; a click calls onBackPressed, the same as the
 * system back key.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.view.View;

class ListBackClickListener implements View.OnClickListener{

    final CrowdFundingListActivity activity;

    ListBackClickListener(CrowdFundingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
