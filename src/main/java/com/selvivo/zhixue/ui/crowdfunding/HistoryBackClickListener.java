/*
 * Back button handler for CrowdFundingHistoryActivity; it calls the activity's onBackPressed, the
 * same as the system back key.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.view.View;

class HistoryBackClickListener implements View.OnClickListener{

    final CrowdFundingHistoryActivity activity;

    HistoryBackClickListener(CrowdFundingHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
