/*
 * Binds the crowdfunding project list to a RecyclerView, showing each project's cover, theme and
 * attendance against its maximum. Each holder it creates gets this adapter, which the holder's
 * click listener uses to open the detail of the tapped project.
 */
package com.selvivo.zhixue.adapter.crowdfunding;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingListItem;

import java.util.List;

/**
 * 众筹列表的Adapter
 * <p/>
 * <ul>
 * <li>{@link com.selvivo.zhixue.adapter.crowdfunding.CrowdFundingListItemClickListener}<li/>
 * <ul/>
 */
public class CrowdFundingListAdapter extends RecyclerView.Adapter {

    List<CrowdFundingListItem> items;

    public CrowdFundingListAdapter(List<CrowdFundingListItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String thumUrl = items.get(position).getThumbCover();
        // An empty or null URL clears the image with a null Uri, so a recycled holder doesn't keep
        // the previous project's cover.
        if (!TextUtils.isEmpty(thumUrl)) {
            ((CrowdFundingListViewHolder) holder).getThumbView().setImageURI(Uri.parse(thumUrl));
        } else {
            ((CrowdFundingListViewHolder) holder).getThumbView().setImageURI((Uri) null);
        }
        ((CrowdFundingListViewHolder) holder).getTitleView().setText(items.get(position).getTheme());
        ((CrowdFundingListViewHolder) holder).getCountView()
                .setText(items.get(position).getAttendAmount() + "/" + items.get(position).getMaxAmount() + " 人");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same row layout; the parent is passed only for layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(2130903147, parent, false);
        return new CrowdFundingListViewHolder(this, view);
    }
}
