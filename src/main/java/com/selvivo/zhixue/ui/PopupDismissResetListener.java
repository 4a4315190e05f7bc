/*
 * Runs when the coach popup closes. It hides the shared mask view and puts the default right-hand
 * drawable back on the coach text.
 */
package com.selvivo.zhixue.ui;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissResetListener implements PopupWindow.OnDismissListener {

    final NewTutorListActivity activity;

    PopupDismissResetListener(NewTutorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.maskView.setVisibility(View.INVISIBLE);
        activity.coachText.setCompoundDrawables(null, null, activity.defaultDrawable, null);
    }
}
