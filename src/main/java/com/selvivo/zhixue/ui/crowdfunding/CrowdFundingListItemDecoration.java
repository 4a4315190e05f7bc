/*
 * Gives each card in the crowdfunding list a 10 dp gap on the left, right and bottom. The first
 * item also gets 10 dp on top, so every card has the same spacing above and below.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivo.zhixue.helper.DensityUtil;

class CrowdFundingListItemDecoration extends RecyclerView
        .ItemDecoration {
    final CrowdFundingListActivity activity;
    private Context context;

    public CrowdFundingListItemDecoration(CrowdFundingListActivity
                                                  activity, Context
                                                  context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView
            parent, RecyclerView.State state) {
        // The dp value is converted to pixels on each call through the stored context, so the gap
        // follows the screen density.
        int space = DensityUtil.dpToPx(context, 10.0F);
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // Only position 0 gets a top gap; every later item is separated by the bottom gap of the
        // item above it, so the space between two cards stays 10 dp and is never 20.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
