/*
 * Confirming the dialog saves the chosen city's id and a name in AppPrefs, then announces the id
 * on the default EventBus.
 */
package com.selvivo.zhixue.ui;

import android.content.DialogInterface;

import com.selvivo.zhixue.bean.newbean.CityBean;
import com.selvivo.zhixue.helper.AppPrefs;

import org.simple.eventbus.EventBus;

/**
 * 保存城市id对话框
 */
class CityIdSaveDialogListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;
    final CityBean city;
    final String cityKey;

    CityIdSaveDialogListener(HomeActivity activity, CityBean city, String cityKey) {
        this.activity = activity;
        this.city = city;
        this.cityKey = cityKey;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppPrefs.setCityId(activity, city.getCityId());
        // The name stored is the cityKey passed in, not the bean's own city name.
        AppPrefs.setCityName(activity, cityKey);
        // Posted after both preferences are written, so a subscriber to the cityid tag that reads
        // AppPrefs sees the new city.
        EventBus.getDefault().post(city.getCityId(), "cityid");
    }
}
