/*
 * Toggles factor row 3 in the course settings screen when its option is clicked, passing null and
 * 0.0.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

class ThreeOptionClickListener implements View.OnClickListener {
    final NewCourseSettingsActivity activity;

    ThreeOptionClickListener(NewCourseSettingsActivity newCourseSettingsActivity) {
        activity = newCourseSettingsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleFactorRow(3, null, 0.0);
    }
}
