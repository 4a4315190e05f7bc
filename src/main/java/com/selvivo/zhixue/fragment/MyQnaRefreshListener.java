/*
 * On pull-to-refresh asks for page 0 of the user's questions; unlike load-more, it does not check
 * the loading flag.
 */
package com.selvivo.zhixue.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class MyQnaRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MyQNAFragment fragment;

    MyQnaRefreshListener(MyQNAFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData(0);
    }
}
