/*
 * Shows two pages of MyQNAFragment in a ViewPager, the first created with setTeacher(true) and the
 * second with false, under a pair of text tabs with indicator bars. Swiping reaches updateTabs
 * through onPageSelected. Tapping a tab sets the page and calls updateTabs directly, and tapping
 * the container goes back. onCreate paints the first tab as selected before the pager exists, so
 * the initial look matches page 0.
 */
package com.selvivo.zhixue.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.fragment.MyQNAFragment;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class MyQuestionActivity extends NoBarBaseActivity 
	implements ViewPager.OnPageChangeListener, View.OnClickListener {

	@ViewInject(R.id.tab_viewpager)
	private ViewPager viewPager;
	@ViewInject(R.id.container)
	private RelativeLayout backLayout;
	@ViewInject(R.id.tab_one_text)
	private TextView tabOneText;
	@ViewInject(R.id.tab_one_indicator)
	private View tabOneIndicator;
	@ViewInject(R.id.tab_two_text)
	private TextView tabTwoText;
	@ViewInject(R.id.tab_two_indicator)
	private View tabTwoIndicator;
	
	
	private ArrayList<Fragment> fragments;
	private MyQNAFragment firstFragment;
	private MyQNAFragment secondFragment;
	
	private void initViewPager() {
		fragments = new ArrayList<Fragment>();
		firstFragment = new MyQNAFragment();
		firstFragment.setTeacher(true);
		fragments.add(firstFragment);
		secondFragment = new MyQNAFragment();
		secondFragment.setTeacher(false);
		fragments.add(secondFragment);
		
		MyQuestionPagerAdapter adapter = new MyQuestionPagerAdapter(this, getSupportFragmentManager(), fragments);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		viewPager.addOnPageChangeListener(this);
	}

	
	/**
	 * Paints the chosen tab's text and indicator in the header blue, and the other tab in the
	 * unselected text color and divider color. Indices other than 0 and 1 change nothing.
	 */
	private void updateTabs(int index) {
		switch (index) {
		case 0:
			tabOneText.setTextColor(getResources().getColor(R.color.blue_page_header));
			tabTwoText.setTextColor(getResources().getColor(R.color.tab_unselect_color));
			tabOneIndicator.setBackgroundColor(getResources().getColor(R.color.blue_page_header));
			tabTwoIndicator.setBackgroundColor(getResources().getColor(R.color.divide_line));
			break;
		case 1:
			tabOneText.setTextColor(getResources().getColor(R.color.tab_unselect_color));
			tabTwoText.setTextColor(getResources().getColor(R.color.blue_page_header));
			tabOneIndicator.setBackgroundColor(getResources().getColor(R.color.divide_line));
			tabTwoIndicator.setBackgroundColor(getResources().getColor(R.color.blue_page_header));
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int index) {
		updateTabs(index);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The direct updateTabs call also covers tapping the tab already shown, since ViewPager
		// reports onPageSelected only when the page changes. On a change, the tabs are simply
		// updated twice.
		case R.id.tab_one_text:
			viewPager.setCurrentItem(0);
			updateTabs(0);
			break;
		case R.id.tab_two_text:
			viewPager.setCurrentItem(1);
			updateTabs(1);
			break;
		case R.id.container:
			onBackPressed();
			break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_question);
		ViewUtils.inject(this);
		
		backLayout.setOnClickListener(this);
		
		// These are the same colors as updateTabs(0). setCurrentItem(0) in initViewPager does not
		// fire onPageSelected, because the listener is added after it.
		tabOneText.setTextColor(getResources().getColor(R.color.blue_page_header));
		tabTwoText.setTextColor(getResources().getColor(R.color.tab_unselect_color));
		tabOneIndicator.setBackgroundColor(getResources().getColor(R.color.blue_page_header));
		tabTwoIndicator.setBackgroundColor(getResources().getColor(R.color.divide_line));
		
		initViewPager();
		tabOneText.setOnClickListener(this);
		tabTwoText.setOnClickListener(this);
	}
	

}
