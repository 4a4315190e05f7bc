/*
 * Handles the reply to a name change from NewEditPersonalInfoAcitivity. Only when ret is 0, the
 * name passed at construction is stored as realName in the user of loginInfo and saved via
 * LoginManager, and the activity finishes with result code 40.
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
 * 昵称更新回调接口
 * 
 */
class NicknameUpdateCallback implements Callback<BaseBean> {
        final NewEditPersonalInfoAcitivity activity;
        final String realName;

        NicknameUpdateCallback(NewEditPersonalInfoAcitivity activity, String name) {
                this.activity = activity;
                this.realName = name;
        }

        @Override
        public void failure(RetrofitError error) {
                ToastUtil.show("昵称修改失败");
        }

        @Override
        public void success(BaseBean o, Response response) {
                handleResult(o, response);
        }

        public void handleResult(BaseBean baseBean, Response response) {
                if (baseBean != null) {
                        // ret is compared with a long zero; any other value counts as a server
                        // rejection.
                        if (baseBean.getRet() == 0l) {
                                activity.loginInfo.getUser().setRealName(realName);
                                LoginManager.getInstance().setLoginInfo(activity.loginInfo);
                                activity.setResult(40);
                                activity.finish();
                                ToastUtil.show("昵称修改成功");
                        } else {
                                // Rejections with an empty errmsg are silent; only a null bean or
                                // a transport failure produce the fixed failure toast.
                                if (!TextUtils.isEmpty(baseBean.getErrmsg())) {
                                        ToastUtil.show(baseBean.getErrmsg());
                                }
                        }
                } else {
                        ToastUtil.show("昵称修改失败");
                }
        }
}
