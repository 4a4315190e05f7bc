/*
 * Hosts two collection lists, tutors and questions, in a ViewPager under a tab header whose text
 * colours and indicator lines mark the current page. Tab taps move the pager through onClick, and
 * swipes update the tabs through onPageSelected. Both paths end in selectTab, which keeps the
 * header and the page in step.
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
import com.selvivo.zhixue.fragment.NewTutorCollectionFragment;
import com.selvivo.zhixue.fragment.QuestionCollectFragment;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class NewCollectionActivity extends NoBarBaseActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

    @ViewInject(R.id.tutor_tab)
	TextView tutorTab;

    @ViewInject(R.id.question_tab)
	TextView questionTab;

    @ViewInject(R.id.tutor_indicator)
	View tutorIndicator;

    @ViewInject(R.id.question_indicator)
	View questionIndicator;

    @ViewInject(R.id.view_pager)
	ViewPager viewPager;

    @ViewInject(R.id.back_layout)
	RelativeLayout backLayout;

	/**
	 * Page 0 holds the tutor fragment and page 1 the question fragment. This order must match the
	 * indices used by selectTab and onClick.
	 */
	private void setupViewPager() {
		ArrayList<Fragment> fragments = new ArrayList<>();
		NewTutorCollectionFragment fragment1 = new NewTutorCollectionFragment();

		QuestionCollectFragment fragment2 = new QuestionCollectFragment();
		fragments.add(fragment1);
		fragments.add(fragment2);
		viewPager.setAdapter(new CollectionPagerAdapter(this,
				getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);
		viewPager.addOnPageChangeListener(this);
	}

	/**
	 * Index 0 highlights the tutor tab and index 1 the question tab. Any other index leaves the
	 * colours unchanged.
	 */
	private void selectTab(int tabIndex) {
		switch (tabIndex) {
		case 0:

			tutorTab.setTextColor(getResources().getColor(R.color.blue_77b6e6));
			questionTab.setTextColor(getResources().getColor(R.color.grey_7f));
			tutorIndicator.setBackgroundColor(getResources().getColor(
					R.color.blue_77b6e6));
			questionIndicator.setBackgroundColor(getResources().getColor(
					R.color.white));
			break;
		case 1:

			tutorTab.setTextColor(getResources().getColor(R.color.grey_7f));
			questionTab.setTextColor(getResources()
					.getColor(R.color.blue_77b6e6));
			tutorIndicator.setBackgroundColor(getResources().getColor(
					R.color.white));
			questionIndicator.setBackgroundColor(getResources().getColor(
					R.color.blue_77b6e6));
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
	public void onPageSelected(int arg0) {
		selectTab(arg0);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
        // selectTab is also called directly here, because ViewPager may not report onPageSelected
        // when the chosen page is already current.
        case R.id.tutor_tab:
            viewPager.setCurrentItem(0);
            selectTab(0);
            break;

        case R.id.question_tab:

            viewPager.setCurrentItem(1);
            selectTab(1);
            break;

        case R.id.back_layout:
            onBackPressed();
            finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection);
        ViewUtils.inject(this);
		tutorTab.setTextColor(getResources().getColor(R.color.blue_77b6e6));
		questionTab.setTextColor(getResources().getColor(R.color.grey_7f));
		tutorIndicator.setBackgroundColor(getResources().getColor(
				R.color.blue_77b6e6));
		questionIndicator.setBackgroundColor(getResources().getColor(
				R.color.white));
		setupViewPager();
		tutorTab.setOnClickListener(this);
		questionTab.setOnClickListener(this);
		backLayout.setOnClickListener(this);
	}
}
