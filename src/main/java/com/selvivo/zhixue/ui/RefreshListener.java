/*
 * Swipe-to-refresh handler that reloads the question's answers through the detail activity's
 * loadAnswers.
 */
package com.selvivo.zhixue.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final QuestionDetailActivity activity;

    RefreshListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadAnswers();
    }
}
