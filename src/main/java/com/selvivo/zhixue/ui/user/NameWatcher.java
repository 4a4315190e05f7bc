package com.selvivo.zhixue.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches the name input: typing clears the last inline error, and the clear button shows only
 * while there is text to clear.
 */
class NameWatcher implements TextWatcher {
  final NewEditPersonalInfoAcitivity activity;

  NameWatcher(NewEditPersonalInfoAcitivity activity) {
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
    activity.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
  }
}
