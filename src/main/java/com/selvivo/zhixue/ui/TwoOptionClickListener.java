/*
 * Toggles factor row 2 in the course settings screen when its option is clicked, passing null and
 * 0.0.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

class TwoOptionClickListener implements View.OnClickListener {
    final NewCourseSettingsActivity activity;

    TwoOptionClickListener(NewCourseSettingsActivity newCourseSettingsActivity) {
        activity = newCourseSettingsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleFactorRow(2, null, 0.0);
    }
}
