/*
 * Makes header rows of the home grid span the full width, while every other item takes one cell.
 */
package com.selvivo.zhixue.fragment;

import android.support.v7.widget.GridLayoutManager;

class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final NewHomeFragment fragment;
    final GridLayoutManager layoutManager;

    HomeSpanSizeLookup(NewHomeFragment fragment, GridLayoutManager layoutManager) {

        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // With a span count of 3, a header position returns 3 and fills its row, while any other
        // position returns 1.
        return (fragment.adapter.isHeader(position)) ? layoutManager.getSpanCount() : 1;
    }
}
