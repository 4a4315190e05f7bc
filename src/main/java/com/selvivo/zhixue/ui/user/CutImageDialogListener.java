/*
 * Dialog button listener that starts CutImageActivity with the activity's current image path and
 * the isanswer flag set, and expects the result back under request code 5.
 */
package com.selvivo.zhixue.ui.user;

import android.content.DialogInterface;
import android.content.Intent;

import com.selvivo.zhixue.ui.CutImageActivity;

class CutImageDialogListener implements DialogInterface.OnClickListener {
  final NewPersonalAuthActivity activity;

  CutImageDialogListener(NewPersonalAuthActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // If no image path is set yet, the button press starts nothing.
    if (activity.imagePath != null) {
      Intent intent = new Intent(activity, CutImageActivity.class);
      intent.putExtra("imgpath", activity.imagePath);
      intent.putExtra("isanswer", true);
      // The activity's onActivityResult must check for request code 5 to receive this result.
      activity.startActivityForResult(intent, 5);
    }
  }
}
