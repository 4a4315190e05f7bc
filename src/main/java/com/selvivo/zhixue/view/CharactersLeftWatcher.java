package com.selvivo.zhixue.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Keeps a counter showing how many of maxLength characters an input has left. Past the limit the
 * count keeps its last value; with 500, 120 characters show "380".
 */
public class CharactersLeftWatcher implements TextWatcher {

    private final TextView counter;
    private final int maxLength;

    public CharactersLeftWatcher(TextView counter, int maxLength) {
        this.counter = counter;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() <= maxLength) {
            counter.setText((maxLength - s.length()) + "");
        }
    }
}
