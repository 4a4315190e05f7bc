/*
 * Click handler that dismisses the fragment's level menu popup, which also runs whatever dismiss
 * listener that popup has.
 */
package com.selvivo.zhixue.fragment;

import android.view.View;

class TutorListPopupCloseClickListener implements View.OnClickListener {

    final NewTutorListFragment fragment;

    TutorListPopupCloseClickListener(NewTutorListFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.levelMenu.dismiss();
    }
}
