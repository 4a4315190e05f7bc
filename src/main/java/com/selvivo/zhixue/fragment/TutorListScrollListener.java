/*
 * Loads more tutors when the list comes to rest with its last item visible and no load is marked
 * as in progress.
 */
package com.selvivo.zhixue.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class TutorListScrollListener extends RecyclerView.OnScrollListener {

    final NewTutorListFragment fragment;
    final LinearLayoutManager layoutManager;

    TutorListScrollListener(NewTutorListFragment fragment, LinearLayoutManager layoutManager) {

        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int lastPos = layoutManager.findLastVisibleItemPosition();
            // For 15 items the last visible position must be 14. An empty list reports
            // NO_POSITION, which is -1 and matches 0 - 1, so it loads too.
            if (lastPos == layoutManager.getItemCount() - 1) {
                if (!fragment.loading) {
                    fragment.loadTutors();
                }
            }
        }
    }
}
