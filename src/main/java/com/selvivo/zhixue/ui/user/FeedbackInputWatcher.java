package com.selvivo.zhixue.ui.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the tip under the feedback input showing how many of maxLength characters are left. Past
 * the limit the count keeps its last value; 120 characters show "380".
 */
class FeedbackInputWatcher implements TextWatcher {
  final NewFeedBackActivity activity;

  FeedbackInputWatcher(NewFeedBackActivity activity) {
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
    if (s.length() <= activity.maxLength) {
      activity.tipText.setText((activity.maxLength - s.length()) + "");
    }
  }
}
