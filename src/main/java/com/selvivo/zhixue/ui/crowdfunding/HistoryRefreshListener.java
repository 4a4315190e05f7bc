/*
 * Pull-to-refresh for CrowdFundingHistoryActivity. When no request is running, it empties
 * histories, notifies the adapter, resets page to 0 and reloads the stored typeId as text. During
 * a running request the pull is ignored, and HistoryCallback stops the spinner when the reply
 * arrives.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.support.v4.widget.SwipeRefreshLayout;

class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    final CrowdFundingHistoryActivity activity;
    final int typeId;

    HistoryRefreshListener(CrowdFundingHistoryActivity activity, int typeId) {
        this.activity = activity;
        this.typeId = typeId;
    }

    @Override
    public void onRefresh() {
        // 下拉刷新
        if(!activity.loading && activity.histories != null) {
            activity.histories.clear();
            activity.historyAdapter.notifyDataSetChanged();
            activity.page = 0;
            activity.loadHistory(typeId + "");
        }
    }
}
