/*
 * Opens the city selection screen when the bound view is clicked, starting it from the home
 * fragment's own activity.
 */
package com.selvivo.zhixue.fragment;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.ui.CityActivity;

class CityClickListener implements View.OnClickListener {

    final NewHomeFragment fragment;

    CityClickListener(NewHomeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), CityActivity.class));
    }
}
