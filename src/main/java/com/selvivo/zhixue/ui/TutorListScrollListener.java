/*
 * Scroll listener that loads the next tutor page when scrolling comes to rest with the last item
 * visible. The activity's loading flag, which RankingCallback clears on both success and failure,
 * must be false for loadTutors to be called.
 */
package com.selvivo.zhixue.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class TutorListScrollListener extends RecyclerView.OnScrollListener {

    final NewTutorListActivity activity;
    final LinearLayoutManager layoutManager;

    TutorListScrollListener(NewTutorListActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1 && !activity.loading) {
            activity.loadTutors();
        }
    }
}
