/*
 * Pages through a fixed list of views, adding the stored view to the container when a page is
 * created and removing it when the page is destroyed. The view itself serves as the page key. A
 * null list is replaced by an empty one, so the pager shows nothing.
 */
package com.selvivo.zhixue.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    ArrayList<View> views;

    public ViewPagerAdapter(ArrayList<View> views) {
        if (views != null) {
            this.views = views;
        } else {
            this.views = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches by identity because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }
}
