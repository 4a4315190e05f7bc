/*
 * Handles the reply to the invite-code request from NewSettingsActivity and always ends in a share
 * action. A successful reply shares the returned code as text; every other outcome shows a toast
 * and then falls back to ShareHelper's default share.
 */
package com.selvivo.zhixue.ui.settings;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.helper.ShareHelper;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class InviteCodeCallback implements Callback<BaseBean> {

    final NewSettingsActivity activity;

    InviteCodeCallback(NewSettingsActivity activity) {
        this.activity = activity;
    }


    /**
     * When ret is 0, getData() is shared as the text. A nonzero ret shows the server's errmsg and
     * a null body shows a parse-failure toast, and both then fall back to shareDefault.
     */
    public void onInviteCodeLoaded(BaseBean inviteCode, Response response) {
        if (inviteCode != null) {
            if (inviteCode.getRet() == 0) {
                ShareHelper.getInstance(activity).shareText(activity, inviteCode.getData());
            } else {
                ToastUtil.show(inviteCode.getErrmsg());
                ShareHelper.getInstance(activity).shareDefault(activity);
            }
        } else {
            ToastUtil.show("获取邀请码解析失败");
            ShareHelper.getInstance(activity).shareDefault(activity);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // Network failure also falls back to the default share, so the user still gets a share
        // sheet.
        ToastUtil.show("获取邀请码失败");
        ShareHelper.getInstance(activity).shareDefault(activity);
    }


    @Override
    public void success(BaseBean bean, Response response) {
        onInviteCodeLoaded(bean, response);
    }
}
