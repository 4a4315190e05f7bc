/*
 * Check-box listener that keeps slot six of the shared ReserveClass as the inverse of one box and
 * refreshes the grid after each toggle.
 */
package com.selvivo.zhixue.ui.user;

import android.widget.CompoundButton;

import com.selvivo.zhixue.bean.newbean.ReserveClass;

class ScheduleSixToggleListener implements CompoundButton.OnCheckedChangeListener {
  final NewMyScheduleActivity activity;
  final ReserveClass reserveClass;

  ScheduleSixToggleListener(NewMyScheduleActivity activity, ReserveClass reserveClass) {
    this.activity = activity;
    this.reserveClass = reserveClass;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Checking the box stores 0, and unchecking it stores 1.
    if (isChecked) {
      reserveClass.setScheSix(0);
    } else {
      reserveClass.setScheSix(1);
    }
    // Without this refresh the grid would keep showing slot six's old value.
    activity.gridAdapter.notifyDataSetChanged();
  }
}
