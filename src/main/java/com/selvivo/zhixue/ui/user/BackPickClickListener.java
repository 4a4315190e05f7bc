package com.selvivo.zhixue.ui.user;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the gallery for the back side of the ID card. The picked image comes back under request
 * code 2, which then starts the crop.
 */
class BackPickClickListener implements View.OnClickListener {
  final NewPersonalAuthActivity activity;

  BackPickClickListener(NewPersonalAuthActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    activity.startActivityForResult(intent, 2);
  }
}
