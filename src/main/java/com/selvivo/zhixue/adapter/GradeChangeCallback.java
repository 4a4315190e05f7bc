/*
 * Handles the server reply to a grade change. A ret of 0 writes the chosen grade's id and name
 * into the stored login info, dismisses the picker dialog and shows a success toast. Any other
 * reply shows a toast and changes nothing.
 */
package com.selvivo.zhixue.adapter;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.bean.newbean.NewGradeData;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class GradeChangeCallback implements Callback<BaseBean> {
    final GradeClickListener listener;
    final NewGradeData grade;

    GradeChangeCallback(GradeClickListener listener) {
        this.listener = listener;
        // Reads the static list shared with GradeAdapter at the holder's current layout position;
        // if that position is not a valid index, get throws IndexOutOfBoundsException.
        this.grade = GradeAdapter.grades.get(listener.holder.getLayoutPosition());
    }

    public void handleResult(BaseBean data, Response reponse) {
        if (data != null && data.getRet() == 0) {
            LoginInfo info = LoginManager.getInstance().getLoginInfo();
            // The grade is the one sent with the request, taken when the row was tapped.
            info.getTeacher().setGradeId(grade.getGradeId());
            info.getTeacher().setGradeName(grade.getGradeName());
            // The edited info is handed back through setLoginInfo, so later reads from
            // LoginManager see the new grade.
            LoginManager.getInstance().setLoginInfo(info);
            listener.holder.adapter.dialog.dismiss();
            ToastUtil.show("年级更换成功");
        } else {
            // A non-zero ret shows the server's errmsg; a null body shows the generic failure text
            // instead.
            ToastUtil.show(data != null ? data.getErrmsg() : "年级更换失败");
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        // Network or conversion failures only show a toast; the login info and the dialog stay as
        // they were.
        ToastUtil.show("年级更换失败");
    }

    @Override
    public void success(BaseBean baseBean, Response reponse) {
        handleResult(baseBean, reponse);
    }
}
