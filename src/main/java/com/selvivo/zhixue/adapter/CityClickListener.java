/*
 * Applies a city choice when the tapped row's city has a non-empty id. It saves the id and name to
 * preferences, then posts an empty event tagged "cityid" on the default EventBus, and then
 * finishes the city screen.
 */
package com.selvivo.zhixue.adapter;

import android.text.TextUtils;
import android.view.View;

import com.selvivo.zhixue.helper.AppPrefs;

import org.simple.eventbus.EventBus;

class CityClickListener implements View.OnClickListener {
    final CityViewHolder holder;
    final CityListAdapter adapter;

    CityClickListener(CityViewHolder holder, CityListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The row is read at click time through getLayoutPosition, so a recycled holder picks the
        // city it currently shows.
        if (!TextUtils.isEmpty(holder.adapter.cities.get(holder.getLayoutPosition()).getCityId())) {
            AppPrefs.setCityId(holder.adapter.activity, holder.adapter.cities.get(holder.getLayoutPosition()).getCityId());
            AppPrefs.setCityName(holder.adapter.activity, holder.adapter.cities.get(holder.getLayoutPosition()).getCityName());

            EventBus.getDefault().post("", "cityid");
            holder.adapter.activity.finish();
        }
    }
}
