/*
 * Holds the views of one history row, filled by xUtils annotation injection from the id on each
 * field. It attaches a whole-row click listener that opens the project detail, and the adapter
 * binds data through the getters after creation.
 */
package com.selvivo.zhixue.adapter.crowdfunding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 众筹历史列表的ViewHolder
 * <p/>
 * <ul>
 * <li>{@link CrowdFundingHistoryViewHolder#adapter 所属Adapter}</li>
 * <li>{@link CrowdFundingHistoryViewHolder#thumbView 缩略图视图}</li>
 * <li>{@link CrowdFundingHistoryViewHolder#nameView 标题视图}</li>
 * <li>{@link CrowdFundingHistoryViewHolder#countView 数量视图}</li>
 * <li>{@link CrowdFundingHistoryViewHolder#priceView 价格视图}</li>
 * <li>{@link CrowdFundingHistoryViewHolder#stateView 状态视图}</li>
 * <li>{@link CrowdFundingHistoryViewHolder#actionView 动作视图}</li>
 * <ul/>
 */
class CrowdFundingHistoryViewHolder extends RecyclerView.ViewHolder {
    @ViewInject(R.id.thumbCover)
    private SimpleDraweeView thumbView;
    @ViewInject(R.id.crowdFundingItemName)
    private TextView nameView;
    @ViewInject(R.id.crowdFundingItemCount)
    private TextView countView;
    @ViewInject(R.id.crowdFundingItemAddress)
    private TextView addressView;
    @ViewInject(R.id.crowdFundingItemPrice)
    private TextView priceView;
    @ViewInject(R.id.crowdFundingItemState)
    private TextView stateView;
    @ViewInject(R.id.crowdFundingItemAction)
    private TextView actionView;

    /**
     * Kept so HistoryItemClickListener can reach the adapter's items and context.
     */
    final CrowdFundingHistoryAdapter adapter;

    public CrowdFundingHistoryViewHolder(CrowdFundingHistoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Injection must come after super(itemView) and before any getter is used. The adapter
        // calls the getters only in onBindViewHolder, after construction.
        ViewUtils.inject(this, itemView);
        // The listener is created once per holder and reads the holder's current layout position
        // at click time, so it still points to the right row after the holder is recycled.
        itemView.setOnClickListener(new HistoryItemClickListener(this, adapter));
    }

    public SimpleDraweeView getThumbView() {
        return thumbView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getCountView() {
        return countView;
    }

    public TextView getPriceView() {
        return priceView;
    }

    public TextView getStateView() {
        return stateView;
    }

    public TextView getActionView() {
        return actionView;
    }

    public TextView getAddressView() {
        return addressView;
    }
}
