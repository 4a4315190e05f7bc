/*
 * Holds the name text and check image of one grade row. The click listener that starts the change
 * request is attached once, when the holder is created, rather than on every bind.
 */
package com.selvivo.zhixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivo.zhixue.R;

public class GradeViewHolder extends RecyclerView.ViewHolder {
    public GradeViewHolder(GradeAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        nameView = (TextView) v.findViewById(R.id.option_txt);
        checkView = (ImageView) v.findViewById(R.id.option_checked);
        v.setOnClickListener(new GradeClickListener(this, adapter));
    }

    public ImageView getCheckView() {
        return checkView;
    }

    public TextView getNameView() {
        return nameView;
    }

    private TextView nameView;
    private ImageView checkView;
    final GradeAdapter adapter;
}
