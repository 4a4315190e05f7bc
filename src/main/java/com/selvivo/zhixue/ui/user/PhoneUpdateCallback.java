/*
 * Handles the reply to a phone number change from NewEditPersonalInfoAcitivity. On ret 0 the
 * number captured at construction is stored as userMobile in loginInfo and saved through
 * LoginManager. A reloadPhoneNum event is then posted on EventBus, and the activity finishes with
 * result code 40.
 */
package com.selvivo.zhixue.ui.user;

import android.text.TextUtils;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.ToastUtil;

import org.simple.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PhoneUpdateCallback implements Callback<BaseBean> {

    final NewEditPersonalInfoAcitivity activity;
    final String mobile;

    PhoneUpdateCallback(NewEditPersonalInfoAcitivity activity, String phone) {
        this.activity = activity;
        this.mobile = phone;
    }

    public void handleResult(BaseBean baseBean, Response response) {
        if (baseBean != null) {
            if (baseBean.getRet() == 0l) {
                activity.loginInfo.getUser().setUserMobile(mobile);
                LoginManager.getInstance().setLoginInfo(activity.loginInfo);
                // The event posted below carries only an empty string; the new number travels
                // through the loginInfo saved just above.
                activity.setResult(40);

                // 发送号码变化通知
                EventBus.getDefault().post("", "reloadPhoneNum");

                activity.finish();
                ToastUtil.show("电话号码修改成功");
            } else {
                // A rejection with an empty errmsg shows no toast.
                if (!TextUtils.isEmpty(baseBean.getErrmsg())) {
                    ToastUtil.show(baseBean.getErrmsg());
                }
            }
        } else {
            ToastUtil.show("电话号码修改失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("电话号码修改失败");
    }

    @Override
    public void success(BaseBean baseBean, Response response) {
        handleResult(baseBean, response);
    }
}
