/*
 * Bridges the list's load-more event to the comment activity, which is asked to load more comments
 * through loadComments.
 */
package com.selvivo.zhixue.ui;

import com.selvivo.zhixue.view.LoadMoreListener;

class CommentListLoadMoreListener implements LoadMoreListener {
    final NewCommentListActivity activity;

    CommentListLoadMoreListener(NewCommentListActivity newCommentListActivity) {
        activity = newCommentListActivity;
    }

    @Override
    public void onLoadMore() {
        activity.loadComments();
    }
}
