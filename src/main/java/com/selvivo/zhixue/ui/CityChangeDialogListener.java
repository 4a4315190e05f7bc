/*
 * Button handler for a city-change prompt on the home screen: closes the dialog and stores the
 * offered city's name through AppPrefs.setCancelCityName, leaving the saved city id and name
 * untouched.
 */
package com.selvivo.zhixue.ui;

import android.content.DialogInterface;

import com.selvivo.zhixue.bean.newbean.CityBean;
import com.selvivo.zhixue.helper.AppPrefs;

class CityChangeDialogListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;
    final CityBean city;

    CityChangeDialogListener(HomeActivity activity, CityBean city) {
        this.activity = activity;
        this.city = city;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppPrefs.setCancelCityName(activity, city.getCityName());
    }
}
