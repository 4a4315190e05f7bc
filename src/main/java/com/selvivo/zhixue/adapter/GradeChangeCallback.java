package com.selvivo.zhixue.adapter;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles the reply to a grade change. A ret of 0 means success: the cached teacher's grade is
 * updated and saved, and the dialog is closed.
 */
class GradeChangeCallback implements Callback<BaseBean> {
    final GradeClickListener listener;

    GradeChangeCallback(GradeClickListener listener) {
        this.listener = listener;
    }

    public void handleResult(BaseBean data, Response reponse) {
        if (data != null && data.getRet() == 0) {
            LoginInfo info = LoginManager.getInstance().getLoginInfo();
            // The grade is looked up again by the holder's position when the reply arrives, not
            // taken from the request.
            info.getTeacher().setGradeId(GradeAdapter.grades.get(listener
                    .holder.getLayoutPosition()).getGradeId());
            info.getTeacher().setGradeName(GradeAdapter.grades.get(listener
                    .holder.getLayoutPosition()).getGradeName());
            LoginManager.getInstance().setLoginInfo(info);
            listener.holder.adapter.dialog.dismiss();
            ToastUtil.show("年级更换成功");
        } else {
            // A null body shows the fixed failure text. Otherwise the server's errmsg is shown.
            ToastUtil.show(data != null ? data.getErrmsg() : "年级更换失败");
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ToastUtil.show("年级更换失败");
    }

    @Override
    public void success(BaseBean baseBean, Response reponse) {
        handleResult(baseBean, reponse);
    }
}
