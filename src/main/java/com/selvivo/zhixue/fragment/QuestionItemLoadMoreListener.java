/*
 * On load-more fetches the tab's next page unless loading is set. The page counter comes from
 * QuestionItemCallback, which sets it one past the last filled page.
 */
package com.selvivo.zhixue.fragment;

import com.selvivo.zhixue.view.LoadMoreListener;

class QuestionItemLoadMoreListener implements LoadMoreListener {

    final QuestionItemFragment fragment;

    QuestionItemLoadMoreListener(QuestionItemFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        if (!fragment.loading) {
            fragment.loadPage(fragment.page);
            fragment.refreshLayout.setRefreshing(true);
        }
    }
}
