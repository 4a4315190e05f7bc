package com.selvivo.zhixue.ui.crowdfunding;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivo.zhixue.helper.DensityUtil;

class ItemSpacingDecoration extends RecyclerView.ItemDecoration{

    final CrowdFundingHistoryActivity activity;
    private Context context;

    public ItemSpacingDecoration(CrowdFundingHistoryActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Retrieve any offsets for the given item. Each field of <code>outRect</code> specifies
     * the number of pixels that the item view should be inset by, similar to padding or margin.
     * The default implementation sets the bounds of outRect to 0 and returns.
     * <p>
     * <p>
     * If this ItemDecoration does not affect the positioning of item views, it should set
     * all four fields of <code>outRect</code> (left, top, right, bottom) to zero
     * before returning.
     * <p>
     * <p>
     * If you need to access Adapter for additional data, you can call
     * {@link RecyclerView#getChildAdapterPosition(View)} to get the adapter position of the
     * View.
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 10dp converted to pixels for the current screen, applied to the left, right and bottom
        // of every item. Each bottom inset forms the gap to the next item, so only the first item
        // also gets a top inset. This keeps gaps between items at 10dp instead of 20dp.
        int space = DensityUtil.dpToPx(context,10.0F);
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;

        // Add top margin only for the first item
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = space;
        }
    }

}
