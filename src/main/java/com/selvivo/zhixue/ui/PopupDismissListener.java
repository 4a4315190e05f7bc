/*
 * Runs when the course popup closes. It hides the second-level list so the list starts hidden next
 * time, hides the mask view and puts the default right-hand drawable back on the course text.
 */
package com.selvivo.zhixue.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final NewTutorListActivity activity;
    final ListView listView;

    PopupDismissListener(NewTutorListActivity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void onDismiss() {
        listView.setVisibility(View.INVISIBLE);
        activity.maskView.setVisibility(View.INVISIBLE);
        activity.courseText.setCompoundDrawables(null, null, activity.defaultDrawable, null);
    }
}
