package com.selvivo.zhixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Caches the image, name, description and count views of one school row for SchoolAdapter to fill
 * in. It also attaches a SchoolClickListener at creation. That listener reaches the adapter's
 * context and list through this holder's adapter field to open the tapped school.
 */
class SchoolViewHolder extends RecyclerView.ViewHolder {
    final SchoolAdapter adapter;

    public SchoolViewHolder(SchoolAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // SimpleDraweeView is the Fresco image view, which is why onBindViewHolder can set the
        // picture from a Uri.
        image = (SimpleDraweeView) view.findViewById(R.id.img_school);
        commNumView = (TextView) view.findViewById(R.id.num_comment);
        nameView = (TextView) view.findViewById(R.id.txt_school_name);
        teachNumView = (TextView) view.findViewById(R.id.num_teacher);
        descView = (TextView) view.findViewById(R.id.txt_desc);
        view.setOnClickListener(new SchoolClickListener(this, adapter));
    }

    public SimpleDraweeView getImage() {
        return image;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getDescView() {
        return descView;
    }

    public TextView getTeachNumView() {
        return teachNumView;
    }

    public TextView getCommNumView() {
        return commNumView;
    }

    private SimpleDraweeView image;
    private TextView nameView;
    private TextView descView, teachNumView, commNumView;
}
