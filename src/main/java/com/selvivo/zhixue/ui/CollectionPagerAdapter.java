/*
 * Feeds a ViewPager from a fixed list of fragments handed in by the collection activity. The page
 * count and each page come straight from that list, so page positions match list indexes.
 */
package com.selvivo.zhixue.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 收藏Pager适配器
 */
class CollectionPagerAdapter extends FragmentPagerAdapter {
    final NewCollectionActivity activity;
    private ArrayList<Fragment> fragments;

    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it show up in
     * getCount and getItem.
     */
    public CollectionPagerAdapter(NewCollectionActivity newCollectionActivity, FragmentManager supportFragmentManager, ArrayList fragments) {
        super(supportFragmentManager);
        activity = newCollectionActivity;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
