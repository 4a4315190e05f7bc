/*
 * Pages a fixed list of banner image views, adding the stored view to the container in
 * instantiateItem and removing it in destroyItem. A BannerClickListener for the page position is
 * attached each time a page is instantiated. Banner data is supplied separately through
 * setBannerData and is read only by that listener when a page is tapped.
 */
package com.selvivo.zhixue.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvivo.zhixue.bean.newbean.NewBannerData;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    Context context;
    private List<ImageView> imageViews;
    List<NewBannerData> bannerData;

    public BannerPagerAdapter(Context context, List<ImageView> imageViews) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        if (imageViews == null) {
            this.imageViews = new ArrayList<>();
        } else {
            this.imageViews = imageViews;
        }
    }

    public void setBannerData(List<NewBannerData> bannerData) {
        this.bannerData = bannerData;
    }

    @Override
    public int getCount() {
        return imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(imageViews.get(position));
        imageViews.get(position).setOnClickListener(new BannerClickListener(this, position));
        return imageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(imageViews.get(position));
    }
}
