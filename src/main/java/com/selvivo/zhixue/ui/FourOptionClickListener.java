/*
 * Toggles factor row 4 in the course settings screen when its option is clicked, passing null and
 * 0.0.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

class FourOptionClickListener implements View.OnClickListener {
    final NewCourseSettingsActivity activity;

    FourOptionClickListener(NewCourseSettingsActivity newCourseSettingsActivity) {
        activity = newCourseSettingsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleFactorRow(4, null, 0.0);
    }
}
