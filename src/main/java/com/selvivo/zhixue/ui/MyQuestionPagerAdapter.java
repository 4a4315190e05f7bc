/*
 * Serves the my-question pager's pages from the fragment list given at construction: the count is
 * the list size and each position returns the fragment at that index. FragmentPagerAdapter calls
 * getItem only when it has no fragment yet for a position.
 */
package com.selvivo.zhixue.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 我的问题适配器
 */
class MyQuestionPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;
    final MyQuestionActivity activity;

    public MyQuestionPagerAdapter(MyQuestionActivity activity,FragmentManager fm, ArrayList fragments) {
        super(fm);
        this.activity = activity;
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
