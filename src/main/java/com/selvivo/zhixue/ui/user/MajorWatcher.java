package com.selvivo.zhixue.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches the major input: typing clears the last inline error. The major has no clear button.
 */
class MajorWatcher implements TextWatcher {
  final NewEditPersonalInfoAcitivity activity;

  MajorWatcher(NewEditPersonalInfoAcitivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    activity.errorText.setVisibility(View.GONE);
  }
}
