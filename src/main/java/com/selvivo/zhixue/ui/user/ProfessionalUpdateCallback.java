/*
 * Handles the reply to changing the teacher's professional field from
 * NewEditPersonalInfoAcitivity. On ret 0 the value passed at construction is written with
 * setProfessional into the teacher of loginInfo and saved through LoginManager, and the activity
 * finishes with result code 40.
 */
package com.selvivo.zhixue.ui.user;

import android.text.TextUtils;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ProfessionalUpdateCallback implements Callback<BaseBean> {

    final NewEditPersonalInfoAcitivity activity;
    final String professional;

    ProfessionalUpdateCallback(NewEditPersonalInfoAcitivity activity, String name) {
        this.activity = activity;
        this.professional = name;
    }

    public void handleResult(BaseBean baseBean, Response response) {
        if (baseBean != null) {
            if (baseBean.getRet() == 0) {
                activity.loginInfo.getTeacher().setProfessional(professional);
                LoginManager.getInstance().setLoginInfo(activity.loginInfo);
                activity.setResult(40);
                activity.finish();
                ToastUtil.show("专业修改成功");
            } else if (!TextUtils.isEmpty(baseBean.getErrmsg())) {
                ToastUtil.show(baseBean.getErrmsg());
            }
        } else {
            ToastUtil.show("专业修改失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("专业修改失败");
    }

    @Override
    public void success(BaseBean baseBean, Response response) {
        handleResult(baseBean, response);
    }
}
