/*
 * Click handler that closes the tutor list activity's coach filter popup when its view is tapped.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

class PopupCloseClickListener implements View.OnClickListener {

    final NewTutorListActivity activity;

    PopupCloseClickListener(NewTutorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.coachPopup.dismiss();
    }
}
