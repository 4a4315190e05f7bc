/*
 * Requests the next page of the user's questions on load-more and shows the refresh spinner, doing
 * nothing while the fragment is marked as loading.
 */
package com.selvivo.zhixue.fragment;

import com.selvivo.zhixue.view.LoadMoreListener;

class MyQnaLoadMoreListener implements LoadMoreListener {

    final MyQNAFragment fragment;

    MyQnaLoadMoreListener(MyQNAFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (!fragment.loading) {
            fragment.loadData(fragment.page);
            fragment.refreshLayout.setRefreshing(true);
        }
    }
}
