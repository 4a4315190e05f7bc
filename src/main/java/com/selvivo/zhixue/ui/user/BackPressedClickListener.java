/*
 * Click listener that makes any click act like the system back key by calling onBackPressed on the
 * activity it holds.
 */
package com.selvivo.zhixue.ui.user;

import android.view.View;

class BackPressedClickListener implements View.OnClickListener {
  final NewPersonalAuthActivity activity;

  BackPressedClickListener(NewPersonalAuthActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
