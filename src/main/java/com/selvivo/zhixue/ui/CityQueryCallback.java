/*
 * Turns the server's city list into the flat, sectioned list shown by the city activity and saves
 * every city to the local database. Each group from the reply becomes a header bean followed by
 * its cities, with a current-city section in front when a city id is already stored. The result is
 * appended to activity.cities and handed to the adapter, and the progress bar is hidden. Error
 * replies show a toast, and connection failures show another.
 */
package com.selvivo.zhixue.ui;

import android.text.TextUtils;
import android.view.View;

import com.selvivo.zhixue.bean.newbean.CityBean;
import com.selvivo.zhixue.bean.newbean.CityListBean;
import com.selvivo.zhixue.bean.newbean.CityQueryBean;
import com.selvivo.zhixue.helper.AppPrefs;
import com.selvivo.zhixue.view.ToastUtil;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import se.emilsjolander.sprinkles.Transaction;

/**
 * 获取城市列表回调
 */
class CityQueryCallback implements Callback<CityQueryBean> {

    final CityActivity activity;

    CityQueryCallback(CityActivity activity) {
        this.activity = activity;
    }

    public void handleCityList(CityQueryBean cityQueryBean, Response response) {
        if (cityQueryBean != null) {
            if (cityQueryBean.getRet() == 0) {
                ArrayList<CityListBean> cityQueryBeans = cityQueryBean.getData();
                // 添加当前城市
                if (!TextUtils.isEmpty(AppPrefs.getCityId(activity))) {
                    // A header bean carries only an index label; the next bean has the same label
                    // plus the stored name and is the current city as a selectable row.
                    CityBean currentCityHeader = new CityBean();
                    currentCityHeader.setCityIndex("当前城市");
                    activity.cities.add(currentCityHeader);
                    CityBean currentCity = new CityBean();
                    currentCity.setCityIndex("当前城市");
                    currentCity.setCityName(AppPrefs.getCityName(activity));
                    activity.cities.add(currentCity);
                }
                for (int i=0; i<cityQueryBeans.size(); i++) {
                    // 构建城市列表集合
                    CityBean header = new CityBean();
                    // The first group's header gets the label 可选城市 in place of its own index, and
                    // later groups keep theirs, so groups indexed A, B, C yield headers 可选城市, B,
                    // C.
                    if (i == 0) {
                        header.setCityIndex("可选城市");
                    } else {
                        header.setCityIndex(cityQueryBeans.get(i).getIndex());
                    }
                    activity.cities.add(header);
                    activity.cities.addAll(cityQueryBeans.get(i).getCitys());
                    // 保存到数据库
                    Transaction t = new Transaction();
                    boolean saved = true;
                    try {
                        for (int j = 0; j < cityQueryBeans.get(i).getCitys().size(); j++) {
                            boolean ret = cityQueryBeans.get(i).getCitys().get(j).save(t);
                            // On a failed save, finally still finishes a transaction that was
                            // never marked successful. The list is still shown and the
                            // progress bar hidden.
                            if (!ret) {
                                saved = false;
                                break;
                            }
                        }
                        t.setSuccessful(saved);
                    } finally {
                        t.finish();
                    }
                }
                // The adapter gets the whole accumulated list once, after every group has been
                // added and saved.
                activity.adapter.updateCities(activity.cities);
                activity.progressBar.setVisibility(View.GONE);
            } else {
                ToastUtil.show(""+cityQueryBean.getErrmsg());
            }
        }
    }

    @Override
    public void success(CityQueryBean cityQueryBean, Response response) {
        handleCityList(cityQueryBean, response);
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("获取城市列表连接失败");
    }
}
