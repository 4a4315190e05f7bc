/*
 * When the level filter popup closes, hides the dim overlay and restores the placeholder drawable
 * at the end of the level filter label.
 */
package com.selvivo.zhixue.fragment;

import android.view.View;
import android.widget.PopupWindow;

class TutorListPopupDismissListener implements PopupWindow.OnDismissListener {

    final NewTutorListFragment fragment;

    TutorListPopupDismissListener(NewTutorListFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.dimOverlay.setVisibility(View.INVISIBLE);
        fragment.levelFilterText.setCompoundDrawables(null, null, fragment.placeholderDrawable, null);
    }
}
