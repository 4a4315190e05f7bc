/*
 * Posted by the load-more scroll listener; hides the chat screen's loading bar and logs that it is
 * gone.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

import com.orhanobut.logger.Logger;

class LoadMoreHideRunnable implements Runnable {

    final LoadMoreScrollListener parent;

    LoadMoreHideRunnable(LoadMoreScrollListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.loadingBar.setVisibility(View.GONE);
        Logger.d("loadmore Gone");
    }
}
