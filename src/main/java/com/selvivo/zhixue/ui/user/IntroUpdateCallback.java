/*
 * Handles the reply to updating the self-introduction from NewEditPersonalInfoAcitivity. The new
 * text is captured at construction rather than read back from the views. On ret 0 it is written
 * into the user in loginInfo and saved via LoginManager, and the activity finishes with result
 * code 40.
 */
package com.selvivo.zhixue.ui.user;

import android.text.TextUtils;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 自我介绍更新回调接口
 * 
 */
class IntroUpdateCallback implements Callback<BaseBean> {

        final NewEditPersonalInfoAcitivity activity;
        /**
         * Holds the value the request sent; it is applied locally only after the server accepts
         * it.
         */
        final String userInfo;

        IntroUpdateCallback(NewEditPersonalInfoAcitivity activity, String info) {
                this.activity = activity;
                this.userInfo = info;
        }

        @Override
        public void failure(RetrofitError error) {
                ToastUtil.show("自我介绍修改失败");
        }

        @Override
        public void success(BaseBean o, Response response) {
                handleResult(o, response);
        }

        public void handleResult(BaseBean baseBean, Response response) {
                if (baseBean != null) {
                        if (baseBean.getRet() == 0) {
                                activity.loginInfo.getUser().setUserInfo(userInfo);
                                LoginManager.getInstance().setLoginInfo(activity.loginInfo);
                                activity.setResult(40);
                                activity.finish();
                                ToastUtil.show("自我介绍修改成功");
                        } else {
                                // A nonzero ret with an empty errmsg shows nothing, whereas a null
                                // bean or a transport failure show a fixed failure toast.
                                if (!TextUtils.isEmpty(baseBean.getErrmsg())) {
                                        ToastUtil.show(baseBean.getErrmsg());
                                }
                        }
                } else {
                        ToastUtil.show("自我介绍修改失败");
                }
        }
}
