/*
 * Handles the server reply to a school change. A ret of 0 stores the chosen school's id and name
 * in the login info, dismisses the picker dialog and shows a success toast. A non-zero ret shows
 * the server's errmsg, and a null body or a request failure shows a generic failure toast.
 */
package com.selvivo.zhixue.adapter;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.bean.newbean.NewSchoolData;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SchoolChangeCallback implements Callback<BaseBean> {
    final SchoolPickClickListener listener;
    final NewSchoolData school;

    SchoolChangeCallback(SchoolPickClickListener listener) {
        this.listener = listener;
        // Reads the static SchoolPickAdapter list at the holder's current layout position; if that
        // position is not a valid index, get throws IndexOutOfBoundsException.
        this.school = SchoolPickAdapter.schools.get(listener.holder.getLayoutPosition());
    }

    public void handleResult(BaseBean data, Response reponse) {
        if (data != null) {
            if (data.getRet() == 0) {
                LoginInfo info = LoginManager.getInstance().getLoginInfo();
                // The school is the one sent with the request, taken when the row was tapped.
                info.getTeacher().setSchId(school.getSchId());
                info.getTeacher().setSchName(school.getSchName());
                // The modified info is passed back through setLoginInfo, so later reads from
                // LoginManager see the new school.
                LoginManager.getInstance().setLoginInfo(info);
                // The dialog is reached through the holder's adapter, so it is the one given when
                // that SchoolPickAdapter was built.
                listener.holder.adapter.dialog.dismiss();
                ToastUtil.show("学校更换成功");
            } else {
                ToastUtil.show(data.getErrmsg());
            }
        } else {
            ToastUtil.show("学校更换失败");
        }

    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ToastUtil.show("学校更换失败");
    }

    @Override
    public void success(BaseBean baseBean, Response reponse) {
        handleResult(baseBean, reponse);
    }
}
