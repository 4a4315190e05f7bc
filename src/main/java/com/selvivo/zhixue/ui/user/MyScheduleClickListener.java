/*
 * Click listener that starts a schedule upload by calling uploadSchedule on the activity each time
 * its view is clicked.
 */
package com.selvivo.zhixue.ui.user;

import android.view.View;

class MyScheduleClickListener implements View.OnClickListener {
  final NewMyScheduleActivity activity;

  MyScheduleClickListener(NewMyScheduleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.uploadSchedule();
  }
}
