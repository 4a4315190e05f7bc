/*
 * Handles the server reply to the request for the user's saved address on NewAddressActivity.
 * Retrofit calls failure or success, and success passes the bean to handleResult, which fills the
 * city, district, street and detail views when the reply is usable. A missing bean, a nonzero ret,
 * null data, or a null city, district or street each fall back to activity.startLocating.
 */
package com.selvivo.zhixue.ui.user;

import android.view.View;

import com.selvivo.zhixue.bean.newbean.AddressBean;
import com.selvivo.zhixue.bean.newbean.AddressData;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 地址加载回调接口
 * 
 */
class AddressLoadCallback implements Callback<AddressBean> {
        final NewAddressActivity activity;

        AddressLoadCallback(NewAddressActivity activity) {
                this.activity = activity;
        }

        @Override
        public void failure(RetrofitError error) {
                // A transport failure is handled like a null bean: notify the user, then fall back
                // to startLocating.
                ToastUtil.show("对不起，联网请求地址失败");
                activity.startLocating();
        }

        @Override
        public void success(AddressBean o, Response response) {
                handleResult(o, response);
        }

        /**
         * The loading view is hidden whenever data is non-null, even after startLocating was
         * called for an incomplete region. The null-bean, nonzero-ret and null-data paths leave it
         * untouched here. Example: ret 0 with a detail and a null street sets the detail text,
         * starts locating, and then hides the loading view.
         */
        public void handleResult(AddressBean addressBean, Response response) {
                if (addressBean != null) {
                        if (addressBean.getRet() == 0) {
                                AddressData data = addressBean.getData();
                                if (data == null) {
                                        activity.startLocating();
                                } else {
                                        // Detail is applied independently of the three region
                                        // fields, so a saved detail is kept even when the region
                                        // has to be located again.
                                        if (data.getDetail() != null) {
                                                activity.detailText.setText(data.getDetail());
                                        }
                                        if (data.getCity() == null || data.getDistrict() == null
                                                        || data.getStreet() == null) {
                                                // 如果有一项为空定位地址
                                                activity.startLocating();
                                        } else {
                                                activity.cityText.setText(data.getCity());
                                                activity.districtText.setText(data.getDistrict());
                                                activity.streetText.setText(data.getStreet());
                                        }
                                        // 隐藏加载布局
                                        activity.loadingView.setVisibility(View.GONE);
                                }
                        } else {
                                ToastUtil.show(addressBean.getErrmsg());
                                activity.startLocating();
                        }
                } else {
                        ToastUtil.show("对不起，联网请求地址失败");
                        activity.startLocating();
                }
        }
}
