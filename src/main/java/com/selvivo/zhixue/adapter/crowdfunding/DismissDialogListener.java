/*
 * Negative-button handler of the cancel dialog; it only dismisses the dialog, leaving the order
 * and the list untouched.
 */
package com.selvivo.zhixue.adapter.crowdfunding;

import android.content.DialogInterface;

/**
 * 关闭取消订单对话框的点击事件
 * <p/>
 * <ul>
 * <li>{@link DismissDialogListener#adapter 所属Adapter}</li>
 * <ul/>
 */
class DismissDialogListener implements DialogInterface.OnClickListener {

    final CrowdFundingHistoryAdapter adapter;

    DismissDialogListener(CrowdFundingHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No request is sent on this path.
        dialog.dismiss();
    }
}
