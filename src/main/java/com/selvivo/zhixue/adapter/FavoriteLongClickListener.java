/*
 * Opens a confirm dialog when a teacher row is long-pressed. The confirm button starts the
 * cancel-favorite request and the cancel button closes the dialog.
 */
package com.selvivo.zhixue.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

class FavoriteLongClickListener implements View.OnLongClickListener {
    final TeacherRankViewHolder holder;
    final TeacherRankAdapter adapter;

    @Override
    public boolean onLongClick(View v) {
        // The dialog is built on the adapter's context, so that context must be able to show
        // dialogs.
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.owner.context);
        builder.setMessage("您确定取消收藏吗?");
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new ConfirmCancelListener(this));
        builder.setNegativeButton("取消", new DismissDialogListener(this));
        builder.create().show();
        // Returns false, so the long press is reported as not consumed.
        return false;
    }

    FavoriteLongClickListener(TeacherRankViewHolder holder, TeacherRankAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
