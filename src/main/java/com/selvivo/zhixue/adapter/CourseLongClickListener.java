/*
 * Long-press handler for a course row that asks the user to confirm deletion in an AlertDialog.
 * The confirm button goes to DeleteConfirmListener, which sends the delete request. The cancel
 * button only dismisses the dialog.
 */
package com.selvivo.zhixue.adapter;

import android.app.AlertDialog;
import android.view.View;

class CourseLongClickListener implements View.OnLongClickListener {

    final CourseViewHolder2 holder;

    final CourseListAdapter adapter;

    CourseLongClickListener(CourseViewHolder2 holder, CourseListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(holder.adapter.context);
        dialog.setTitle("您确定要删除该课程吗？");
        dialog.setPositiveButton("确定", new DeleteConfirmListener(this));
        dialog.setNegativeButton("取消", new DeleteCancelListener(this));
        dialog.create().show();
        // 消费长按事件，避免松手后再触发点击
        return true;
    }
}
