/*
 * Holds one entry row's image view and gives the row a HomeEntryClickListener, which picks its
 * action from the holder's layout position.
 */
package com.selvivo.zhixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivo.zhixue.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BannerImageHolder extends RecyclerView.ViewHolder {

    private SimpleDraweeView image;
    final BannerAdapter adapter;

    public BannerImageHolder(BannerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        image = (SimpleDraweeView) view.findViewById(R.id.iv_entry);
        // The listener reads the position at click time, so a recycled holder acts for whatever
        // entry it currently shows.
        view.setOnClickListener(new HomeEntryClickListener(this, adapter));
    }

    public SimpleDraweeView getImage() {
        return image;
    }
}
