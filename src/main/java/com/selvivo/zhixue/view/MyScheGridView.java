/*
 * GridView that measures tall enough for all its rows by replacing the height spec with the
 * largest AT_MOST size.
 */
package com.selvivo.zhixue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyScheGridView extends GridView {

    public MyScheGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MyScheGridView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps the size in its low 30 bits, so Integer.MAX_VALUE >> 2 is the
        // largest size that fits, and AT_MOST lets the grid report its full content height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
