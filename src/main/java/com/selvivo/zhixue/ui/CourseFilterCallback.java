/*
 * Retrofit callback that turns the fetched course selection info back into JSON with Gson. It
 * passes that string to the ask-question activity's loadSelectData, and a failed request only
 * shows a toast.
 */
package com.selvivo.zhixue.ui;

import com.selvivo.zhixue.bean.SingleSelectCourseInfo;
import com.selvivo.zhixue.view.ToastUtil;
import com.google.gson.Gson;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CourseFilterCallback implements Callback {

    final AskQuestionActivity activity;

    CourseFilterCallback(AskQuestionActivity activity) {
        this.activity = activity;
    }

    public void handleCourseFilter(SingleSelectCourseInfo info, Response response) {
        // A null info serializes to the JSON text null, which is still passed on to
        // loadSelectData.
        Gson gson = new Gson();
        String json = gson.toJson(info);
        activity.loadSelectData(json);

    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ToastUtil.show("筛选数据获取失败");
    }

    @Override
    public void success(Object o, Response response) {
        handleCourseFilter((SingleSelectCourseInfo) o, response);
    }
}
