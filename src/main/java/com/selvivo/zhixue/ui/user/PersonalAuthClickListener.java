/*
 * Click listener that calls submitIdentity only while the activity's uploading flag is false, so
 * taps made during an upload are ignored.
 */
package com.selvivo.zhixue.ui.user;

import android.view.View;

class PersonalAuthClickListener implements View.OnClickListener {
  final NewPersonalAuthActivity activity;

  PersonalAuthClickListener(NewPersonalAuthActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!activity.uploading) {
      activity.submitIdentity();
    }
  }
}
