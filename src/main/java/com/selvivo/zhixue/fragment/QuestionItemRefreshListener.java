/*
 * Pull-to-refresh reloads page 0 of the question tab, whose callback then replaces the list rather
 * than appending.
 */
package com.selvivo.zhixue.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class QuestionItemRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final QuestionItemFragment fragment;

    QuestionItemRefreshListener(QuestionItemFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadPage(0);
    }
}
