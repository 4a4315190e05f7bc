/*
 * Loads the next page of collected questions on load-more and then shows the swipe refresh
 * spinner, unless a load is already marked in progress.
 */
package com.selvivo.zhixue.fragment;

import com.selvivo.zhixue.view.LoadMoreListener;

class QuestionCollectLoadMoreListener implements LoadMoreListener {

    final QuestionCollectFragment fragment;

    QuestionCollectLoadMoreListener(QuestionCollectFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (!fragment.loading) {
            fragment.loadData(fragment.page);
            fragment.swipeRefresh.setRefreshing(true);
        }
    }
}
