/*
 * Pages through a fixed list of prebuilt LinearLayout views. Each page's key object is the view
 * itself, so isViewFromObject compares by identity. Instantiating and destroying a page only add
 * that view to the container or remove it.
 */
package com.selvivo.zhixue.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class ViewPagerAdapter2 extends PagerAdapter {
    public ViewPagerAdapter2(ArrayList<LinearLayout> pics) {
        this.pages = pics;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up by position in the list rather than taken from the object
        // argument.
        container.removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // a page that is still attached is removed first and added again
        if (pages.get(position).getParent() == null) {
            // addView throws IllegalStateException for a view that already has a parent, which is
            // why the parent is checked first.
            container.addView(pages.get(position));
        } else {
            container.removeView(pages.get(position));
            container.addView(pages.get(position));
        }
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    ArrayList<LinearLayout> pages;
}
