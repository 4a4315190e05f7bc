/*
 * When the course filter popup closes, hides the given list view and the dim overlay and puts the
 * placeholder drawable back at the end of the course filter label.
 */
package com.selvivo.zhixue.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

class TutorListChildDismissListener implements PopupWindow.OnDismissListener {

    final NewTutorListFragment fragment;
    final ListView listView;

    TutorListChildDismissListener(NewTutorListFragment fragment, ListView listView) {

        this.fragment = fragment;
        this.listView = listView;
    }

    @Override
    public void onDismiss() {
        listView.setVisibility(View.INVISIBLE);
        fragment.dimOverlay.setVisibility(View.INVISIBLE);
        fragment.courseFilterText.setCompoundDrawables(null, null, fragment.placeholderDrawable, null);
    }
}
