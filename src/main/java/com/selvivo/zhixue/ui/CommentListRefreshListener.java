/*
 * Handles pull-to-refresh on the comment list by restarting paging from page 0. It empties the
 * shared comment list and redraws the now-empty adapter before requesting comments again.
 */
package com.selvivo.zhixue.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class CommentListRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    final NewCommentListActivity activity;

    CommentListRefreshListener(NewCommentListActivity newCommentListActivity) {
        activity = newCommentListActivity;
    }

    @Override
    public void onRefresh() {
        activity.page = 0;
        activity.comments.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadComments();
    }
}
