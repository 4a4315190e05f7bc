/*
 * Item click listener that turns a tap on a tab into a page change, moving the activity's
 * scheduleViewPager to the same position as the tapped item.
 */
package com.selvivo.zhixue.ui.user;

import android.view.View;
import android.widget.AdapterView;

class ScheduleTabItemClickListener implements AdapterView.OnItemClickListener {
  final NewMyScheduleActivity activity;

  ScheduleTabItemClickListener(NewMyScheduleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.scheduleViewPager.setCurrentItem(position);
  }
}
