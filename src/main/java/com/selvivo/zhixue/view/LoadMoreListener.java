package com.selvivo.zhixue.view;

/**
 * Called by MyRefreshListView when scrolling stops with the last row visible, to fetch the next
 * page.
 */
public interface LoadMoreListener {
    void onLoadMore();
}
