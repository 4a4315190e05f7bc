/*
 * Keeps the dot indicators in step with the banner pager: on each page selection it resets every
 * non-null dot in the adapter's dotViews to the plain image, then highlights the one for the new
 * page. Scroll callbacks do nothing.
 */
package com.selvivo.zhixue.adapter;

import android.support.v4.view.ViewPager;

import com.selvivo.zhixue.R;

class BannerPageListener implements ViewPager.OnPageChangeListener {

    final BannerAdapter adapter;

    BannerPageListener(BannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (adapter.dotViews != null) {
            for (int j = 0; j < adapter.dotViews.length; j++) {
                if (adapter.dotViews[j] != null) {
                    adapter.dotViews[j].setImageResource(R.drawable.dot_bg);
                }
            }
            // The bound check skips highlighting when the page index has no matching dot.
            if (position < adapter.dotViews.length && adapter.dotViews[position] != null) {
                adapter.dotViews[position].setImageResource(R.drawable.dot_bg_open);
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
