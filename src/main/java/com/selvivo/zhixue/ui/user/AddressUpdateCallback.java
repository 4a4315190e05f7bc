/*
 * Handles the reply to saving an edited address from NewAddressActivity. On ret 0 it rebuilds the
 * user's address string from the four text views, stores the updated loginInfo through
 * LoginManager and goes back. A server error only shows its message, and a transport failure shows
 * a toast and restarts locating.
 */
package com.selvivo.zhixue.ui.user;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 地址更新回调接口
 * 
 */
class AddressUpdateCallback implements Callback<BaseBean> {

        final NewAddressActivity activity;

        AddressUpdateCallback(NewAddressActivity activity) {
                this.activity = activity;
        }

        @Override
        public void failure(RetrofitError error) {
                ToastUtil.show("对不起，修改地址请求失败,请重试");
                activity.startLocating();
        }

        @Override
        public void success(BaseBean o, Response response) {
                handleResult(o, response);
        }

        public void handleResult(BaseBean baseBean, Response response) {
                if (baseBean != null) {
                        if (baseBean.getRet() == 0) {
                                ToastUtil.show("修改成功");
                                // The stored address is a plain concatenation with no separators:
                                // city A, district B, street C and detail D become ABCD. The views
                                // are read when the reply arrives, so edits made while the request
                                // was in flight are included.
                                activity.loginInfo.getUser().setUserAddress(activity.cityText.getText().toString()
                                                + activity.districtText.getText().toString()
                                                + activity.streetText.getText().toString()
                                                + activity.detailText.getText().toString());
                                LoginManager.getInstance().setLoginInfo(activity.loginInfo);
                                activity.onBackPressed();
                        } else {
                                ToastUtil.show(baseBean.getErrmsg());
                        }
                } else {
                        ToastUtil.show("对不起，修改地址解析失败,请重试");
                }
        }

}
