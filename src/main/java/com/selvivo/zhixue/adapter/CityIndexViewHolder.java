/*
 * Holds the index text view of a header row in CityListAdapter; header rows are entries whose city
 * name is empty, and this holder sets no click handler.
 */
package com.selvivo.zhixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvivo.zhixue.R;

class CityIndexViewHolder extends RecyclerView.ViewHolder {
    public TextView indexView;
    final CityListAdapter adapter;

    public CityIndexViewHolder(CityListAdapter cityListAdapter, View view) {
        super(view);
        adapter = cityListAdapter;
        indexView = (TextView) view.findViewById(R.id.item_city_index);
    }
}
