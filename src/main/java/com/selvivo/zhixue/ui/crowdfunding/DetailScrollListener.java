/*
 * Loads the next page of comments on CrowdFundingDetailActivity when scrolling stops with the last
 * adapter item visible and no comment request is running.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class DetailScrollListener extends RecyclerView.OnScrollListener{

    final CrowdFundingDetailActivity activity;
    final LinearLayoutManager layoutManager;

    DetailScrollListener(CrowdFundingDetailActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if(newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 停止滚动状态
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            // With no items, findLastVisibleItemPosition returns -1, which equals
            // getItemCount()-1, so an empty list also triggers a load.
            if(lastVisiblePosition == layoutManager.getItemCount()-1){
                // show more comments
                if(!activity.loading) {
                    activity.loadComments();
                }
            }
        }
    }
}
