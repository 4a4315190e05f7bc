/*
 * Holds the name view of a selectable city row and attaches its click listener once, when the
 * holder is created; the listener reads the row position at click time, so recycling needs no
 * rebinding.
 */
package com.selvivo.zhixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvivo.zhixue.R;

class CityViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    final CityListAdapter adapter;

    public CityViewHolder(CityListAdapter cityListAdapter, View view) {
        super(view);
        adapter = cityListAdapter;
        nameView = (TextView) view.findViewById(R.id.item_city_name);
        view.setOnClickListener(new CityClickListener(this, cityListAdapter));
    }


}
