/*
 * Pull-to-refresh on the collected questions list reloads from page 0, without checking the
 * loading flag.
 */
package com.selvivo.zhixue.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class QuestionCollectRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final QuestionCollectFragment fragment;

    QuestionCollectRefreshListener(QuestionCollectFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData(0);
    }
}
