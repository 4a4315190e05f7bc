/*
 * Opens the project detail screen for the history row that was tapped, using the adapter's
 * context.
 */
package com.selvivo.zhixue.adapter.crowdfunding;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.ui.crowdfunding.CrowdFundingDetailActivity;

/**
 * 对项的点击响应
 * <p/>
 * <ul>
 * <li>{@link HistoryItemClickListener#holder 项的holder}</li>
 * <li>{@link HistoryItemClickListener#adapter 所属adapter}</li>
 * <ul/>
 */
class HistoryItemClickListener implements View.OnClickListener {

    final CrowdFundingHistoryViewHolder holder;
    final CrowdFundingHistoryAdapter adapter;

    HistoryItemClickListener(CrowdFundingHistoryViewHolder holder, CrowdFundingHistoryAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, CrowdFundingDetailActivity.class);
        // The row index comes from getLayoutPosition at click time, not from bind time, and
        // projectId is read from that item of the adapter's shared list.
        intent.putExtra("projectId", holder.adapter.items.get(holder.getLayoutPosition()).getProjectId());
        holder.adapter.context.startActivity(intent);
    }
}
