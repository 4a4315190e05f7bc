/*
 * Keeps the single TextView of a text row, so TextListAdapter can set its text without a second
 * lookup.
 */
package com.selvivo.zhixue.adapter;

import android.widget.TextView;

public class TextListViewHolder {
    public TextListViewHolder(TextListAdapter adapter) {
        this.adapter = adapter;
    }

    final TextListAdapter adapter;
    TextView textView;
}
