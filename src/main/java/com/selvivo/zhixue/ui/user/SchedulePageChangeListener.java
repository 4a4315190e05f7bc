/*
 * Mirrors the schedule pager's selection into NewMyScheduleActivity: each time ViewPager reports a
 * newly selected page, its zero-based index is written to the activity's currentPage field, while
 * scroll progress and scroll-state callbacks do nothing.
 */
package com.selvivo.zhixue.ui.user;

import android.support.v4.view.ViewPager;

/**
 * Remembers which day page of the schedule pager is showing.
 */
class SchedulePageChangeListener implements ViewPager.OnPageChangeListener {
  final NewMyScheduleActivity activity;

  SchedulePageChangeListener(NewMyScheduleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    activity.currentPage = position;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
