/*
 * Jumps pricePager to the page index fixed at construction when a price tab is tapped.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

/**
 * position must be a valid page index of activity.pricePager.
 */
class TabClickListener implements View.OnClickListener {

    final NewTeacherDetailActivity activity;
    final int position;

    TabClickListener(NewTeacherDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.pricePager.setCurrentItem(position);
    }
}
