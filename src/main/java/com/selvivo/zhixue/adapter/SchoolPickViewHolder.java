/*
 * Holds the name text and check image of one school-picker row. The click listener that starts the
 * change request is attached once, when the holder is created.
 */
package com.selvivo.zhixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivo.zhixue.R;

public class SchoolPickViewHolder extends RecyclerView.ViewHolder {
    public SchoolPickViewHolder(SchoolPickAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        nameView = (TextView) v.findViewById(R.id.option_txt);
        checkView = (ImageView) v.findViewById(R.id.option_checked);
        v.setOnClickListener(new SchoolPickClickListener(this, adapter));
    }

    public TextView getNameView() {
        return nameView;
    }

    public ImageView getCheckView() {
        return checkView;
    }

    private TextView nameView;
    private ImageView checkView;
    final SchoolPickAdapter adapter;
}
