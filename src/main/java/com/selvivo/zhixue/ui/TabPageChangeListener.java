/*
 * Restyles a row of tab labels when the pager selects a page. The selected tab gets one background
 * and every other tab gets another; scroll callbacks are ignored.
 */
package com.selvivo.zhixue.ui;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.selvivo.zhixue.R;

import java.util.ArrayList;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final NewTeacherDetailActivity activity;
    /**
     * This raw list is cast to TextView on each selection, so every element must be a TextView.
     */
    final ArrayList tabViews;

    TabPageChangeListener(NewTeacherDetailActivity activity, ArrayList tabViews) {
        this.activity = activity;
        this.tabViews = tabViews;
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // For example, with three tabs and page 1 selected, tab 1 gets left_text_selector and tabs
        // 0 and 2 get right_text_selector.
        for(int j = 0;j < tabViews.size();j++) {
            if(j == i) {
                ((TextView) tabViews.get(j)).setBackgroundResource(R.drawable.left_text_selector);
            } else {
                ((TextView) tabViews.get(j)).setBackgroundResource(R.drawable.right_text_selector);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
