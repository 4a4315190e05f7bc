/*
 * Adds a 6.66 dp gap below every item of the contact list, converted to pixels with the stored
 * context; no other side gets an offset.
 */
package com.selvivo.zhixue.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivo.zhixue.helper.DensityUtil;

class ContactItemDecoration extends RecyclerView.ItemDecoration {

    final IMContactListActivity activity;

    private Context context;

    public ContactItemDecoration(IMContactListActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For example, at a display density of 3 the gap is about 20 px.
        outRect.bottom = DensityUtil.dpToPx(context, 6.66f);
    }
}
