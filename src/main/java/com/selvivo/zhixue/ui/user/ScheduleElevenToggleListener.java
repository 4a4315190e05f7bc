/*
 * Check-box listener for slot eleven of the shared ReserveClass, which is written through
 * setScheElev, followed by a grid redraw.
 */
package com.selvivo.zhixue.ui.user;

import android.widget.CompoundButton;

import com.selvivo.zhixue.bean.newbean.ReserveClass;

class ScheduleElevenToggleListener implements CompoundButton.OnCheckedChangeListener {
  final NewMyScheduleActivity activity;
  final ReserveClass reserveClass;

  ScheduleElevenToggleListener(NewMyScheduleActivity activity, ReserveClass reserveClass) {
    this.activity = activity;
    this.reserveClass = reserveClass;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The stored value is the opposite of the box: checking stores 0 and unchecking stores 1.
    if (isChecked) {
      reserveClass.setScheElev(0);
    } else {
      reserveClass.setScheElev(1);
    }
    // Notifying the adapter after every toggle keeps the grid in step with the model.
    activity.gridAdapter.notifyDataSetChanged();
  }
}
