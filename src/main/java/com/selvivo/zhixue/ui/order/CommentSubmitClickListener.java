/*
 * Click handler that hands each tap straight to NewOrderCommentActivity.submitComment, with no
 * checks of its own.
 */
package com.selvivo.zhixue.ui.order;

import android.view.View;

class CommentSubmitClickListener implements View.OnClickListener {

    final NewOrderCommentActivity activity;

    CommentSubmitClickListener(NewOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitComment();
    }
}
