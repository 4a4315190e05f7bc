/*
 * Click handler for the cancel button of an unpaid row; it opens the adapter's confirmation dialog
 * for that row.
 */
package com.selvivo.zhixue.adapter.crowdfunding;

import android.view.View;

/**
 * 对列表中项的取消订单的点击响应
 * <p/>
 * <ul>
 * <li>{@link CancelOrderClickListener#adapter 所属Adapter}</li>
 * <li>{@link CancelOrderClickListener#position 项的序号}</li>
 * <ul/>
 */
class CancelOrderClickListener implements View.OnClickListener {

    final CrowdFundingHistoryAdapter adapter;

    final int position;

    CancelOrderClickListener(CrowdFundingHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The row's attendId, turned into a string, is passed as the order id, together with the
        // position fixed when the row was bound.
        adapter.showCancelDialog(adapter.items.get(position).getAttendId() + "", position);
    }
}
