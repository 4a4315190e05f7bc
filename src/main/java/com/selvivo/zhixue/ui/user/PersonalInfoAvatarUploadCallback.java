/*
 * Handles the reply to an avatar upload from NewPersonalInfoActivity. On ret 0 the returned path
 * is shown in avatarView, saved as the user image in loginInfo through LoginManager, and posted on
 * EventBus under the tag updateData. The activity then sets RESULT_OK but stays open, unlike the
 * profile edit callbacks, which finish.
 */
package com.selvivo.zhixue.ui.user;

import android.app.Activity;
import android.net.Uri;

import com.selvivo.zhixue.bean.ImageBean;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.ToastUtil;

import org.simple.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 头像上传回调接口
 * 
 */
class PersonalInfoAvatarUploadCallback implements Callback<ImageBean> {

	final NewPersonalInfoActivity activity;

	PersonalInfoAvatarUploadCallback(NewPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void failure(RetrofitError error) {
		ToastUtil.show("头像提交失败");
	}

	@Override
	public void success(ImageBean o, Response response) {
		handleResult(o, response);
	}

	public void handleResult(ImageBean result, Response response) {
		if (result != null) {
			if (result.getRet() == 0) {
				// The server path is parsed into a Uri and handed straight to setImageURI, so the
				// view loads from that path as given.
				activity.avatarView.setImageURI(Uri.parse(result.getPath()));
				activity.loginInfo.getUser().setUserImage(result.getPath());
				LoginManager.getInstance().setLoginInfo(activity.loginInfo);
				// 发布通知，更新数据
				EventBus.getDefault().post(result.getPath(), "updateData");
                activity.setResult(Activity.RESULT_OK);
				ToastUtil.show("提交成功");
			} else {
				ToastUtil.show(result.getErrmsg());
			}
		} else {
			ToastUtil.show("头像提交失败");
		}
	}

}
