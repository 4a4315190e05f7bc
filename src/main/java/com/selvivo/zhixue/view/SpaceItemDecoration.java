package com.selvivo.zhixue.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivo.zhixue.helper.DensityUtil;

/**
 * Leaves a 1 dp gap right of and below every grid cell; the banner header in row 0 keeps the full
 * width.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(Context context) {
        space = DensityUtil.dpToPx(context, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, space, space);
        }
    }
}
