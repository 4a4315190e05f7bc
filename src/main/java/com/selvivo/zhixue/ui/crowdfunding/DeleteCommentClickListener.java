/*
 * Click handler for one picture at a fixed position in CrowdFundingCommentActivity's picFiles. A
 * click opens a confirmation dialog with DeleteConfirmListener and DeleteCancelListener as its
 * buttons. Each button listener is given this object, so the confirm side can read activity and
 * position.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.app.AlertDialog;
import android.view.View;

/**
 * 删除照片点击事件
 */
class DeleteCommentClickListener implements View.OnClickListener {

    final CrowdFundingCommentActivity activity;
    final int position;

    DeleteCommentClickListener(CrowdFundingCommentActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 删除照片
        new AlertDialog.Builder(activity)
        .setMessage("确定删除吗")
                .setPositiveButton("确定",new DeleteConfirmListener(this))
        .setNegativeButton("取消",new DeleteCancelListener(this))
                .create()
        .show();
    }
}
