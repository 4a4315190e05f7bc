/*
 * Click handler that closes the tutor list activity's course filter popup when its view is tapped.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {

    final NewTutorListActivity activity;

    DismissPopupClickListener(NewTutorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.coursePopup.dismiss();
    }
}
