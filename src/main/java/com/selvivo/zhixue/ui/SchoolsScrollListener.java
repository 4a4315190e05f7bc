/*
 * Loads more schools when the list comes to rest at its end. The check runs only when scrolling
 * stops, not on every scrolled pixel, and is skipped while the activity's loading flag is set.
 */
package com.selvivo.zhixue.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class SchoolsScrollListener extends RecyclerView.OnScrollListener{
    final NewSchoolsActivity activity;
    final LinearLayoutManager layoutManager;

    SchoolsScrollListener(NewSchoolsActivity newSchoolsActivity, LinearLayoutManager scrollLayoutManager) {
        super();
        activity = newSchoolsActivity;
        layoutManager = scrollLayoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if(newState == RecyclerView.SCROLL_STATE_IDLE){
            // For example, with 20 items the last index is 19, and the load runs only when item 19
            // is visible.
            if(layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1){
                if(!activity.loading){
                    activity.loadSchools();
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
