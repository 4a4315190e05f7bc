/*
 * Triggers the next collected-tutors load when scrolling stops with the last item visible and no
 * load marked as in progress.
 */
package com.selvivo.zhixue.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class TutorCollectionScrollListener extends RecyclerView.OnScrollListener {
    final NewTutorCollectionFragment fragment;
    final LinearLayoutManager layoutManager;


    TutorCollectionScrollListener(NewTutorCollectionFragment fragment, LinearLayoutManager layoutManager) {

        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int lastPos = layoutManager.findLastVisibleItemPosition();
            // With 10 items, a last visible position of 9 loads more. With an empty list,
            // findLastVisibleItemPosition returns NO_POSITION, which is -1 and equals 0 - 1, so it
            // also triggers a load.
            if (lastPos == layoutManager.getItemCount() - 1) {
                if (!fragment.loading) {
                    fragment.loadData();
                }
            }
        }
    }
}
