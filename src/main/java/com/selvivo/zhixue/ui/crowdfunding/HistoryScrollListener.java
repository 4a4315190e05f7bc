/*
 * Requests the next history page for the stored typeId when scrolling stops with the last item
 * visible. It does nothing while a request is running or after HistoryCallback has marked the list
 * finished.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 历史记录滚动监听
 */
class HistoryScrollListener extends RecyclerView.OnScrollListener{

    final CrowdFundingHistoryActivity activity;
    final LinearLayoutManager layoutManager;
    final int typeId;

    HistoryScrollListener(CrowdFundingHistoryActivity activity, LinearLayoutManager layoutManager, int typeId) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.typeId = typeId;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            int itemCount = layoutManager.getItemCount();
            // With no items, the last visible position is -1 and itemCount - 1 is also -1, so an
            // empty list still triggers a load when idle.
            if(lastVisiblePosition == itemCount - 1){
                if(!activity.loading && !activity.loadFinished) {
                    // 加载更多
                    activity.loadHistory(typeId + "");
                }
            }
        }
    }
}
