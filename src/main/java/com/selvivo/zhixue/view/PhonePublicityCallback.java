/*
 * Handles the reply to a request that changes the user's isOpenMobile setting. On ret 0 the isOpen
 * value is written into the held LoginInfo, saved through LoginManager, announced with a
 * profileChanged event, and the dialog is dismissed; otherwise a toast is shown and the dialog
 * stays open.
 */
package com.selvivo.zhixue.view;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.LoginManager;

import org.simple.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PhonePublicityCallback implements Callback<BaseBean> {
    
    final EditPhonePublicityDialog dialog;
    
    final LoginInfo loginInfo;
    
    final int isOpen;

    PhonePublicityCallback(EditPhonePublicityDialog dialog, LoginInfo loginInfo, int isOpen) {
        this.dialog = dialog;
        this.loginInfo = loginInfo;
        this.isOpen = isOpen;
    }

    public void handleResponse(BaseBean info, Response response) {
        if (info != null) {
            if (info.getRet() == 0) {
                // The cached user changes only after the server confirms, so a failed call leaves
                // LoginManager's copy as it was.
                loginInfo.getUser().setIsOpenMobile(isOpen);
                LoginManager.getInstance().setLoginInfo(loginInfo);
                ToastUtil.show("修改成功");
                EventBus.getDefault().post("", "profileChanged");
                dialog.dismiss();
            } else {
                // errmsg is shown here without an emptiness check.
                ToastUtil.show(info.getErrmsg());
            }
        } else {
            ToastUtil.show("修改失败");
        }
    }
    
    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("修改失败");
    }

    @Override
    public void success(BaseBean result, Response response) {
        this.handleResponse(result, response);
    }

}
