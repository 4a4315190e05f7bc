/*
 * Back button of the contact list screen; routes the click through onBackPressed so normal back
 * handling applies.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

class IMContactListBackListener implements View.OnClickListener {

    final IMContactListActivity activity;

    IMContactListBackListener(IMContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
