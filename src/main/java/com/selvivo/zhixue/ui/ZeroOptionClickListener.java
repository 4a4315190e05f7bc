/*
 * Toggles factor row 0 in the course settings screen when its option is clicked, passing null and
 * 0.0.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

class ZeroOptionClickListener implements View.OnClickListener {
    final NewCourseSettingsActivity activity;

    ZeroOptionClickListener(NewCourseSettingsActivity newCourseSettingsActivity) {
        activity = newCourseSettingsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleFactorRow(0, null, 0.0);
    }
}
