/*
 * Keeps the third price label in step with its seek bar. Only the progress callback does work; the
 * touch callbacks are empty.
 */
package com.selvivo.zhixue.ui;

import android.widget.SeekBar;

class ThirdPriceSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    final NewCourseSettingsActivity activity;

    ThirdPriceSeekListener(NewCourseSettingsActivity newCourseSettingsActivity) {
        activity = newCourseSettingsActivity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        activity.tv_third_money.setText("\uffe5" + (10 * progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
