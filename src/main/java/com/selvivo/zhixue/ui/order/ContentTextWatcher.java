package com.selvivo.zhixue.ui.order;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the hint under the comment input showing how many of maxContentLength characters are
 * left. Past the limit the count keeps its last value; 40 characters show "100".
 */
class ContentTextWatcher implements TextWatcher {

    final NewOrderCommentActivity activity;

    ContentTextWatcher(NewOrderCommentActivity activity) {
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
        if (s.length() <= activity.maxContentLength) {
            activity.scoreHintText.setText((activity.maxContentLength - s.length()) + "");
        }
    }
}
