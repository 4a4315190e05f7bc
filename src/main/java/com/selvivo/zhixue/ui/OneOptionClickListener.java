/*
 * Toggles factor row 1 in the course settings screen when its option is clicked, passing null and
 * 0.0.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

class OneOptionClickListener implements View.OnClickListener {
    final NewCourseSettingsActivity activity;

    OneOptionClickListener(NewCourseSettingsActivity newCourseSettingsActivity) {
        activity = newCourseSettingsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleFactorRow(1, null, 0.0);
    }
}
