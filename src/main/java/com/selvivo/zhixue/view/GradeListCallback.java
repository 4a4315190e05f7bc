/*
 * Fills EditGradeDialog's RecyclerView with the grade list when the reply has ret 0, building a
 * GradeAdapter from the returned data, the dialog and the dialog's gradeId.
 */
package com.selvivo.zhixue.view;

import com.selvivo.zhixue.adapter.GradeAdapter;
import com.selvivo.zhixue.bean.newbean.NewGradeBean;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class GradeListCallback implements Callback<NewGradeBean> {

    final EditGradeDialog dialog;

    GradeListCallback(EditGradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("列表获取失败");
    }

    public void handleResponse(NewGradeBean result, Response response) {
        if (result != null) {
            if (result.getRet() == 0) {
                // gradeId is read when the reply arrives, and each successful reply replaces any
                // adapter already set.
                GradeAdapter adapter = new GradeAdapter(result.getData(), dialog, dialog.gradeId);
                dialog.recyclerView.setAdapter(adapter);
            } else {
                ToastUtil.show(result.getErrmsg());
            }
        } else {
            // A missing body shows the same toast as a network failure.
            ToastUtil.show("列表获取失败");
        }
    }
    
    @Override
    public void success(NewGradeBean result, Response response) {
        this.handleResponse(result, response);
    }
}
