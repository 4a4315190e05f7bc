/*
 * Opens the detail screen for the project in the clicked list row, passing its projectId.
 */
package com.selvivo.zhixue.adapter.crowdfunding;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.ui.crowdfunding.CrowdFundingDetailActivity;

/**
 * 项点击的具体事件实现类
 * <p/>
 * <ul>
 * <li>{@link CrowdFundingListItemClickListener#holder 项的holder}</li>
 * <li>{@link CrowdFundingListItemClickListener#adapter 项的adapter}</li>
 * <li>{@link CrowdFundingListItemClickListener#itemView 项的view}</li>
 * <ul/>
 */
class CrowdFundingListItemClickListener implements View.OnClickListener {

    final CrowdFundingListViewHolder holder;
    final CrowdFundingListAdapter adapter;
    final View itemView;

    CrowdFundingListItemClickListener(CrowdFundingListViewHolder holder, CrowdFundingListAdapter adapter, View itemView) {
        this.holder = holder;
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(itemView.getContext(), CrowdFundingDetailActivity.class);
        // The position is read from the holder at click time via getLayoutPosition, so the id
        // matches the row the holder currently shows. The lookup goes through holder.adapter
        // rather than this listener's adapter field.
        intent.putExtra("projectId", holder.adapter.items.get(holder.getLayoutPosition()).getProjectId());
        itemView.getContext().startActivity(intent);
    }
}
