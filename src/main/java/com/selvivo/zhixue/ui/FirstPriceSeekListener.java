/*
 * Keeps the first price label in step with its seek bar. Only the progress callback does work; the
 * touch callbacks are empty.
 */
package com.selvivo.zhixue.ui;

import android.widget.SeekBar;

/**
 * 价格滑竿
 */
class FirstPriceSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    final NewCourseSettingsActivity activity;

    FirstPriceSeekListener(NewCourseSettingsActivity newCourseSettingsActivity) {
        activity = newCourseSettingsActivity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        activity.tv_first_money.setText("\uffe5" + (10 * progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
