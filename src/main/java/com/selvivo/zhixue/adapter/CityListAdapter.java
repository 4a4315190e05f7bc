/*
 * Lists cities in a RecyclerView that mixes index header rows and selectable city rows from one
 * list. An entry with an empty city name is a header showing its cityIndex; any other entry is a
 * city row showing its name. The same isHeader test picks both the view type and the holder cast
 * in onBindViewHolder, so the two always agree.
 */
package com.selvivo.zhixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.newbean.CityBean;
import com.selvivo.zhixue.ui.CityActivity;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter {

    List<CityBean> cities;
    CityActivity activity;

    public CityListAdapter(CityActivity activity, List<CityBean> cities) {

        this.activity = activity;

        setCities(cities);
    }

    public void setCities(List<CityBean> cities) {
        // Null becomes an empty list so counts and lookups never meet null; setCities alone does
        // not redraw the rows.
        if (cities == null) {
            this.cities = new ArrayList<>();
        } else {
            this.cities = cities;
        }
    }

    public boolean isHeader(int position) {
        // For example, an entry with cityName "" and cityIndex "B" is a header row.
        return TextUtils.isEmpty(cities.get(position).getCityName());
    }

    public void updateCities(List<CityBean> cities) {
        // This is the refreshing variant: it swaps the list and then redraws all rows.
        setCities(cities);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = viewType == 0
                ? new CityIndexViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_index, null))
                : new CityViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, null));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            CityIndexViewHolder h = (CityIndexViewHolder) holder;
            h.indexView.setText(cities.get(position).getCityIndex());
        } else {
            CityViewHolder h = (CityViewHolder) holder;
            h.nameView.setText(cities.get(position).getCityName());
        }
    }
}
