/*
 * Closes the HomeFragmentGuide when the view this listener is attached to is clicked.
 */
package com.selvivo.zhixue.view;

import android.view.View;

class HomeGuideDismissListener implements View.OnClickListener {

    final HomeFragmentGuide guide;

    HomeGuideDismissListener(HomeFragmentGuide guide) {
        this.guide = guide;
    }
    @Override
    public void onClick(View v) {
        guide.dismiss();
    }

}
