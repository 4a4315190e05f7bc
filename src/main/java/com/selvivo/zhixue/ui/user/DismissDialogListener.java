/*
 * Dialog button listener that only dismisses the dialog whose button was pressed, whichever button
 * that was.
 */
package com.selvivo.zhixue.ui.user;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
  final NewPersonalAuthActivity activity;

  DismissDialogListener(NewPersonalAuthActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
