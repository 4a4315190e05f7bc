/*
 * Click handler that dismisses the fragment's course menu popup; any dismiss listener set on that
 * popup runs as a result.
 */
package com.selvivo.zhixue.fragment;

import android.view.View;

class TutorListDismissClickListener implements View.OnClickListener {

    final NewTutorListFragment fragment;

    TutorListDismissClickListener(NewTutorListFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.courseMenu.dismiss();
    }
}
