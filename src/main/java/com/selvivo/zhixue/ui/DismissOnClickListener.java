/*
 * Closes the schedule popup and hides its header. It does nothing while popupWindow is still null,
 * which is the case until ReserveClassItemClickListener first builds the popup.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {

    final NewTeacherDetailActivity activity;

    DismissOnClickListener(NewTeacherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.popupWindow != null) {
            activity.scheduleHeader.setVisibility(View.GONE);
            activity.popupWindow.dismiss();
        }
    }
}
