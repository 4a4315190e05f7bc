/*
 * Holds the header row's auto-scrolling pager and the LinearLayout that BannerAdapter fills with
 * dot indicators. Both views are found once when the holder is created and handed out through
 * getters, so each header bind reuses the same pager and container.
 */
package com.selvivo.zhixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.view.AutoScrollViewPager;

public class BannerHolder extends RecyclerView.ViewHolder {

    private AutoScrollViewPager bannerPager;
    private LinearLayout dotContainer;

    final BannerAdapter adapter;

    public BannerHolder(BannerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        bannerPager = (AutoScrollViewPager) view.findViewById(R.id.banner);
        dotContainer = (LinearLayout) view.findViewById(R.id.dot_container);
    }

    public AutoScrollViewPager getBannerPager() {
        return bannerPager;
    }

    public LinearLayout getDotContainer() {
        return dotContainer;
    }
}
