/*
 * Receives the home banner response from a Retrofit request and hands the banner list to the home
 * fragment's adapter. When the call fails, the body is missing or the server reports an error, it
 * shows a toast instead.
 */
package com.selvivo.zhixue.fragment;

import com.selvivo.zhixue.bean.newbean.NewBannerBean;
import com.selvivo.zhixue.bean.newbean.NewBannerData;
import com.selvivo.zhixue.view.ToastUtil;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class BannerCallback implements Callback {

    final NewHomeFragment fragment;

    BannerCallback(NewHomeFragment fragment) {

        this.fragment = fragment;
    }

    /**
     * A ret of 0 means success. Any other value shows the server's errmsg, and a null body shows
     * the same message as a network failure.
     */
    public void onBannerLoaded(NewBannerBean data, Response response) {
        if (data != null) {
            if (data.getRet() == 0) {
                ArrayList<NewBannerData> banners = data.getData();
                fragment.adapter.setBanners(banners);
            } else {
                ToastUtil.show(data.getErrmsg());
            }
        } else {
            ToastUtil.show("轮播数据获取失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("轮播数据获取失败");
    }

    @Override
    public void success(Object o, Response response) {
        onBannerLoaded((NewBannerBean) o, response);
    }
}
