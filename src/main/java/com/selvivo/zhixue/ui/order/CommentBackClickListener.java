/*
 * Click handler that runs the comment activity's back handling, leaving the screen the same way
 * the system back key does.
 */
package com.selvivo.zhixue.ui.order;

import android.view.View;

class CommentBackClickListener implements View.OnClickListener {

    final NewOrderCommentActivity activity;

    CommentBackClickListener(NewOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
