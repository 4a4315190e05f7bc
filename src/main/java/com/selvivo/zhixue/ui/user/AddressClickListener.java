/*
 * Click listener that sends every click on its view to the activity's submitAddress method,
 * whichever view was clicked.
 */
package com.selvivo.zhixue.ui.user;

import android.view.View;

class AddressClickListener implements View.OnClickListener {
  final NewAddressActivity activity;

  AddressClickListener(NewAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.submitAddress();
  }
}
