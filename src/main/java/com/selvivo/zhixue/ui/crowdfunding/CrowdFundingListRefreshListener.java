package com.selvivo.zhixue.ui.crowdfunding;

import android.support.v4.widget.SwipeRefreshLayout;

class CrowdFundingListRefreshListener implements SwipeRefreshLayout
        .OnRefreshListener {
    final CrowdFundingListActivity activity;

    CrowdFundingListRefreshListener(CrowdFundingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // A pull is ignored while a page is loading; otherwise
        // the list is cleared and paging restarts at page 0.
        if (!activity.loading) {
            if (activity.items != null) {
                activity.items.clear();
                activity.adapter.notifyDataSetChanged();
                activity.page = 0;
                activity.loadData();
            }
        }
    }
}
