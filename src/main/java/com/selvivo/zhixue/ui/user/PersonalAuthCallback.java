/*
 * Retrofit callback for the identity photo submission. When ret is 0 and both returned photo
 * values are non-empty, it copies them into the activity's cached user, stores that login info
 * through LoginManager, and leaves the screen. Every outcome, including network failure, clears
 * the activity's uploading flag and hides the progress bar, which lets PersonalAuthClickListener
 * accept another submit.
 */
package com.selvivo.zhixue.ui.user;

import android.text.TextUtils;
import android.view.View;

import com.selvivo.zhixue.bean.newbean.PersonalAuthBean;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PersonalAuthCallback implements Callback<PersonalAuthBean> {
  final NewPersonalAuthActivity activity;

  PersonalAuthCallback(NewPersonalAuthActivity activity) {
    this.activity = activity;
  }

  @Override
  public void success(PersonalAuthBean persAuth, Response response) {
    handleAuthResult(persAuth, response);
  }

  public void handleAuthResult(PersonalAuthBean persAuth, Response response) {
    if (persAuth != null) {
      if (persAuth.getRet() == 0) {
        ToastUtil.show("提交成功");
        // Both photo values must be non-empty, and loginInfo must be set. If only one photo value
        // comes back, the success toast still shows, but the cached user is not changed and the
        // screen stays open.
        if (persAuth.getData() != null && !TextUtils.isEmpty(persAuth.getData().getVolidatePhoto()) && !TextUtils.isEmpty(persAuth.getData().getVolidatePhotof())) {
          if (activity.loginInfo != null) {
            activity.loginInfo.getUser().setVolidatePhoto(persAuth.getData().getVolidatePhoto());
            activity.loginInfo.getUser().setVolidatePhotof(persAuth.getData().getVolidatePhotof());
            LoginManager.getInstance().setLoginInfo(activity.loginInfo);
            activity.onBackPressed();
          }
        }
      } else {
        ToastUtil.show(persAuth.getErrmsg());
      }
    } else {
      ToastUtil.show("图片提交失败");
    }
    activity.uploading = false;
    activity.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void failure(RetrofitError error) {
    ToastUtil.show("图片提交失败");
    activity.uploading = false;
    activity.progressBar.setVisibility(View.GONE);
  }
}
