/*
 * Implements the adapter's position callback by asking for confirmation before a collected
 * question is removed; confirming goes through DeleteClickListener with the same position,
 * cancelling through DialogDismissListener.
 */
package com.selvivo.zhixue.fragment;

import android.app.AlertDialog;

import com.selvivo.zhixue.adapter.AskPositionCallback;

class DeleteConfirmDialog implements AskPositionCallback {
    final com.selvivo.zhixue.fragment.QuestionCollectFragment fragment;

    DeleteConfirmDialog(com.selvivo.zhixue.fragment.QuestionCollectFragment q) {
        this.fragment = q;
    }

    @Override
    public void onPosition(int position) {
        // The dialog is built on the fragment's activity, so the fragment must still be attached
        // when onPosition fires.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setMessage("您确定要删除收藏么？");
        builder.setPositiveButton("确认", new DeleteClickListener(this, position));
        builder.setNegativeButton("取消", new DialogDismissListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
