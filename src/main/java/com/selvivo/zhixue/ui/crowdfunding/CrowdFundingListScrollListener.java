/*
 * Loads the next page of the crowdfunding list when scrolling stops with the last item on screen.
 * It checks only the activity's loading flag before calling its loadData, so a pending request is
 * not repeated.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class CrowdFundingListScrollListener extends RecyclerView.OnScrollListener {
    final CrowdFundingListActivity activity;
    final LinearLayoutManager layoutManager;

    CrowdFundingListScrollListener(CrowdFundingListActivity activity,
                                   LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int
            newState) {
        // Checking only the idle state fires at most one request per scroll gesture, not one for
        // each scrolled frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // With 20 items loaded, a load starts only once the last visible position is 19.
            if (layoutManager.findLastVisibleItemPosition() == layoutManager
                    .getItemCount() - 1) {
                if (!activity.loading) {
                    activity.loadData();
                }
            }
        }
    }
}
