/*
 * Fills EditSchoolDialog's RecyclerView with the school list when the reply has ret 0, building a
 * SchoolPickAdapter from the data, the dialog and the dialog's schoolId at that moment.
 */
package com.selvivo.zhixue.view;

import com.selvivo.zhixue.adapter.SchoolPickAdapter;
import com.selvivo.zhixue.bean.newbean.NewSchoolBean;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SchoolListCallback implements Callback<NewSchoolBean> {

    final EditSchoolDialog dialog;

    SchoolListCallback(EditSchoolDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("列表获取失败");
    }

    public void handleResponse(NewSchoolBean result, Response response) {
        if (result != null) {
            if (result.getRet() == 0) {
                SchoolPickAdapter adapter = new SchoolPickAdapter(result.getData(), dialog,
                        dialog.schoolId);
                // Each successful reply replaces any adapter already on the list.
                dialog.recyclerView.setAdapter(adapter);
            } else {
                ToastUtil.show(result.getErrmsg());
            }
        } else {
            // A missing body gets a parse-failure toast, while network errors get the
            // fetch-failure one.
            ToastUtil.show("列表解析失败");
        }
    }
    
    @Override
    public void success(NewSchoolBean result, Response response) {
        this.handleResponse(result, response);
    }
}
