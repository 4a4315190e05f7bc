/*
 * Handles the reply to saving course settings. On ret 0 it toasts, sets result code 22 and closes
 * the settings activity. Otherwise it toasts the server's message, a parse error or a network
 * error.
 */
package com.selvivo.zhixue.ui;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CourseSettingsSaveCallback implements Callback<BaseBean> {
    final NewCourseSettingsActivity activity;
    CourseSettingsSaveCallback(NewCourseSettingsActivity newCourseSettingsActivity) {
        activity = newCourseSettingsActivity;
    }
    @Override
    public void success(BaseBean baseBean, Response response) {
        handleSaveResult(baseBean, response);
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("课程设置失败，请重试（网络错误）");
    }

    private void handleSaveResult(BaseBean baseBean, Response response){
        if(baseBean != null){
            if(baseBean.getRet() == 0){
                ToastUtil.show("课程设置成功");
                // setResult must come before finish so that the code reaches the activity that
                // started this one.
                activity.setResult(22);
                activity.finish();
            }else{
                ToastUtil.show(baseBean.getErrmsg());
            }
        }else{
            ToastUtil.show("课程设置失败，请重试");
        }
    }
}
