/*
 * Finds the cover, title and count views of one project row once, when the holder is created, and
 * attaches a row click listener. The adapter fills the views through the getters.
 */
package com.selvivo.zhixue.adapter.crowdfunding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 众筹项的ViewHolder
 * <p/>
 * <ul>
 * <li>{@link CrowdFundingListViewHolder#adapter 所属adapter}</li>
 * <li>{@link CrowdFundingListViewHolder#thumbView 缩略图视图}</li>
 * <li>{@link CrowdFundingListViewHolder#titleView 标题视图}</li>
 * <li>{@link CrowdFundingListViewHolder#countView 数目视图}</li>
 * </ul>
 */
class CrowdFundingListViewHolder extends RecyclerView.ViewHolder {

    final CrowdFundingListAdapter adapter;
    private SimpleDraweeView thumbView;
    private TextView titleView;
    private TextView countView;

    public CrowdFundingListViewHolder(CrowdFundingListAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        // findViewById runs once per holder, so binding doesn't repeat the lookups. The casts
        // require the layout's ids to name a SimpleDraweeView and two TextViews.
        thumbView = (SimpleDraweeView) view.findViewById(R.id.listThumbCover);
        titleView = (TextView) view.findViewById(R.id.crowdFundingItemTitle);
        countView = (TextView) view.findViewById(R.id.crowdFundingListItemCount);

        // The whole row is clickable, and one listener serves every item this holder is bound to.
        view.setOnClickListener(new CrowdFundingListItemClickListener(this, adapter, view));
    }

    public SimpleDraweeView getThumbView() {
        return thumbView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getCountView() {
        return countView;
    }
}
