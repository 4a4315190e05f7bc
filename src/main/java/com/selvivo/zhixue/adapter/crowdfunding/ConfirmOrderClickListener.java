/*
 * Click handler for the pay button of an unpaid history row; it opens CrowdFundingConfirmActivity
 * for that row's attendId.
 */
package com.selvivo.zhixue.adapter.crowdfunding;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.ui.crowdfunding.CrowdFundingConfirmActivity;

/**
 * 对项的确认操作的点击响应
 * <p/>
 * <ul>
 * <li>{@link ConfirmOrderClickListener#adapter 所属Adapter}</li>
 * <li>{@link ConfirmOrderClickListener#position 项的序号}</li>
 * <ul/>
 */
class ConfirmOrderClickListener implements View.OnClickListener {

    final CrowdFundingHistoryAdapter adapter;

    final int position;

    ConfirmOrderClickListener(CrowdFundingHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, CrowdFundingConfirmActivity.class);
        // The row is looked up by the position fixed at bind time. Its attendId is sent under the
        // extra key attendId, along with a fromHistoryList flag of false.
        intent.putExtra("attendId", adapter.items.get(position).getAttendId());
        intent.putExtra("fromHistoryList", false);
        adapter.context.startActivity(intent);
    }
}
