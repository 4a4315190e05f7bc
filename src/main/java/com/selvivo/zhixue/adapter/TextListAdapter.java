/*
 * Shows a list of strings as one TextView per row. Each row view is reused through a
 * TextListViewHolder stored as its tag, and the text is set on every call. The list and the
 * inflater come from BaseListAdapter.
 */
package com.selvivo.zhixue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivo.zhixue.R;

import java.util.ArrayList;

public class TextListAdapter extends BaseListAdapter<String> {
    public TextListAdapter(ArrayList<String> list, Context context) {
        super(list, context);
    }

    @Override
    public View getItemView(int i, View view, ViewGroup viewGroup) {
        TextListViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new TextListViewHolder(this);
            view = inflater.inflate(R.layout.layout_text_list_item, null);
            viewHolder.textView = (TextView) view.findViewById(R.id.text);
            view.setTag(viewHolder);
        } else {
            viewHolder = (TextListViewHolder) view.getTag();
        }

        // Calling toString on a String returns the same string; a null element throws
        // NullPointerException here.
        viewHolder.textView.setText(list.get(i).toString());
        return view;
    }
}
