/*
 * Handles the server reply to a gender change from EditGenderDialog. Only on ret 0 does it write
 * the new gender into the held LoginInfo, save that through LoginManager, post a profileChanged
 * event and close the dialog; every other outcome shows a toast or nothing and leaves the dialog
 * open and the cached profile unchanged.
 */
package com.selvivo.zhixue.view;

import android.text.TextUtils;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.LoginManager;

import org.simple.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class GenderUpdateCallback implements Callback<BaseBean> {

    final EditGenderDialog dialog;

    final LoginInfo loginInfo;

    final int gender;

    GenderUpdateCallback(EditGenderDialog dialog, LoginInfo loginInfo, int gender) {
        this.dialog = dialog;
        this.loginInfo = loginInfo;
        this.gender = gender;
    }

    public void handleResponse(BaseBean info, Response response) {
        if (info != null) {
            if (info.getRet() == 0) {
                loginInfo.getUser().setUserSex(gender);
                LoginManager.getInstance().setLoginInfo(loginInfo);
                ToastUtil.show("性别修改成功");
                // The empty string is only the payload; subscribers are matched by the
                // profileChanged tag.
                EventBus.getDefault().post("", "profileChanged");
                dialog.dismiss();
            } else {
                // An error reply whose errmsg is empty shows no toast at all.
                if (!TextUtils.isEmpty(info.getErrmsg())) {
                    ToastUtil.show(info.getErrmsg());
                }
            }
        } else {
            ToastUtil.show("性别修改失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("性别修改失败");
    }

    @Override
    public void success(BaseBean result, Response response) {
        this.handleResponse(result, response);
    }

}
