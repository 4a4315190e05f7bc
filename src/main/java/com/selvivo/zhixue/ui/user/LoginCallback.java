/*
 * Handles the Retrofit response to a login request made from NewLoginAndRegistActivity. success
 * casts the body to LoginResult and passes it to onLoginResult. On ret 0 that method sets the push
 * alias and tags, stores the phone number, login info, user and teacher data and user id, posts a
 * reloadMine event, and then leaves the screen in one of three ways. A non-zero ret shows the
 * server's errmsg, a null body shows a parse-failure toast, and a transport error shows a
 * fetch-failure toast.
 */
package com.selvivo.zhixue.ui.user;

import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.bean.LoginResult;
import com.selvivo.zhixue.helper.AppPrefs;
import com.selvivo.zhixue.helper.LocalDataStore;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.helper.PushManager;
import com.selvivo.zhixue.helper.UserDataManager;
import com.selvivo.zhixue.view.ToastUtil;

import java.util.LinkedHashSet;
import java.util.Set;

import org.simple.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LoginCallback implements Callback {
    final NewLoginAndRegistActivity activity;

    LoginCallback(NewLoginAndRegistActivity activity) {
        this.activity = activity;
    }

    public void onLoginResult(LoginResult loginResult, Response response) {
        if (loginResult != null) {
            if (loginResult.getRet() == 0) {
                final LoginInfo loginInfo = loginResult.getData();
                // The push alias is the numeric user id turned into a string, so userId 1024
                // becomes alias "1024".
                PushManager manager = new PushManager(activity);
                /** set push alias */
                manager.setAlias(loginInfo.getUser().getUserId() + "");

                Set<String> tags = new LinkedHashSet<String>();
                // Exactly one push tag is set: isTeacher 1 gives teacher, and any other value
                // gives parent.
                if (loginInfo.getUser().getIsTeacher() == 1) {
                    tags.add("teacher");
                } else {
                    tags.add("parent");
                }

                /** set push tags */
                manager.setTags(tags);
                /** save user phone number */
                AppPrefs.setUserPhoneNum(activity, loginInfo.getUser().getUserName());

                /** save login status */
                LoginManager.getInstance().setLoginInfo(loginInfo);
                if (loginInfo.getUser().getIsTeacher() == 1) {
                    /** set teacher info */
                    UserDataManager.getInstance().setTeaInfo(loginInfo.getTeacher());
                    /** set user info */
                    UserDataManager.getInstance().setUserInfo(loginInfo.getUser());
                } else {
                    // For non-teachers the teacher info is overwritten with null, so data from an
                    // earlier teacher login does not remain.
                    UserDataManager.getInstance().setTeaInfo(null);
                    UserDataManager.getInstance().setUserInfo(loginInfo.getUser());
                }
                /** update user id */
                LocalDataStore.getInstance().saveUserId(loginInfo.getUser().getUserId() + "");
                /** reload user info */
                EventBus.getDefault().post("", "reloadMine");


                // Returning to the question screen takes precedence; a pending voice upload runs
                // only when not coming from a question, and otherwise the login screen closes.
                if (activity.fromQuestion) {
                    activity.onBackPressed();
                } else {
                    if (activity.needUploadRecord) {
                        activity.uploadVoiceRecord();
                    } else {
                        activity.finish();
                    }
                }
            } else {
                ToastUtil.show(loginResult.getErrmsg());
            }
        } else {
            ToastUtil.show("数据解析失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Network or HTTP errors never reach onLoginResult, so no login state is stored on this
        // path.
        ToastUtil.show("登录数据获取失败");
    }

    @Override
    public void success(Object model, Response response) {
        // The cast assumes the request was declared to return LoginResult; any other body type
        // throws ClassCastException here.
        onLoginResult((LoginResult) model, response);
    }
}
