/*
 * Check-box listener that stores the inverted box state in slot nine of the shared ReserveClass
 * and then redraws the grid.
 */
package com.selvivo.zhixue.ui.user;

import android.widget.CompoundButton;

import com.selvivo.zhixue.bean.newbean.ReserveClass;

class ScheduleNineToggleListener implements CompoundButton.OnCheckedChangeListener {
  final NewMyScheduleActivity activity;
  final ReserveClass reserveClass;

  ScheduleNineToggleListener(NewMyScheduleActivity activity, ReserveClass reserveClass) {
    this.activity = activity;
    this.reserveClass = reserveClass;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Checking stores 0 and unchecking stores 1, the reverse of the box's own state.
    if (isChecked) {
      reserveClass.setScheNine(0);
    } else {
      reserveClass.setScheNine(1);
    }
    // The adapter refresh runs after either write so the grid shows slot nine's new value.
    activity.gridAdapter.notifyDataSetChanged();
  }
}
