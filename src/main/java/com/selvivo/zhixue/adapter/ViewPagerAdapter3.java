/*
 * Pages through a fixed list of prebuilt views with a title for each, and each page's view is
 * itself the key object returned to the pager.
 */
package com.selvivo.zhixue.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerAdapter3 extends PagerAdapter {
	ArrayList<View> views;
	ArrayList<String> titles;
	public ViewPagerAdapter3(ArrayList<View> views, ArrayList<String> titles){
		// A null view list becomes empty, so getCount returns 0 and no page is built.
		if (views != null) {
			this.views = views;
		} else {
			this.views = new ArrayList<View>();
		}
		this.titles = titles;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view at this position, matching the add done in instantiateItem.
		container.removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Works by identity because instantiateItem returns the view itself as the page key.
		return view == object;
	}

}
