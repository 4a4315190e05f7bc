package com.selvivo.zhixue.ui;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh on the question detail reloads the question and its answers.
 */
class QuestionDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final QuestionDetailActivity activity;

    QuestionDetailRefreshListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadAnswers();
    }
}
