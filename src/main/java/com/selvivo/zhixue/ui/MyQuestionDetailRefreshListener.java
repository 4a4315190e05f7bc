/*
 * Pull-to-refresh listener for the my-question detail screen; each refresh gesture reloads the
 * question detail through the activity.
 */
package com.selvivo.zhixue.ui;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 刷新监听
 */
class MyQuestionDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MyQuestionDetailActivity activity;
    
    MyQuestionDetailRefreshListener(MyQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadDetail();
    }
}
