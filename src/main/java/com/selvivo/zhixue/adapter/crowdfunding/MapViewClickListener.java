/*
 * Opens MapViewActivity for the project, passing addx, addy, the theme and the address from the
 * adapter's detail as extras.
 */
package com.selvivo.zhixue.adapter.crowdfunding;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.ui.crowdfunding.MapViewActivity;

class MapViewClickListener implements View.OnClickListener {

    final CrowdFundingAdapter adapter;

    MapViewClickListener(CrowdFundingAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        // The detail is read from the adapter at click time, so it reflects the latest setDetail
        // and must be non-null then.
        Intent intent = new Intent(adapter.activity,
                MapViewActivity.class);
        intent.putExtra("addx", adapter.detail.getAddx());
        intent.putExtra("addy", adapter.detail.getAddy());
        intent.putExtra("theme", adapter.detail.getTheme());
        intent.putExtra("address", adapter.detail.getAddress());
        adapter.activity.startActivity(intent);
    }

}
