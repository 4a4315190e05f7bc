/*
 * Supplies the question screen's view pager with a fixed list of tab fragments built elsewhere.
 * The page count is the list size, and each position returns the stored instance.
 */
package com.selvivo.zhixue.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

class QuestionPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<QuestionItemFragment> fragments;
    final QuestionFragment fragment;

    public QuestionPagerAdapter(QuestionFragment fragment, FragmentManager fm, ArrayList fragments) {
        super(fm);

        this.fragment = fragment;
        // The raw list is stored without a type check, so every element must be a
        // QuestionItemFragment.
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
