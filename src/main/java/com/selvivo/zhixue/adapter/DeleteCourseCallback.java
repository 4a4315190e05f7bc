/*
 * Handles the server's reply to a course delete request. The course object is captured when the
 * callback is built, right after the request arguments are read. It is later found again with
 * indexOf, so the removal targets that course even if rows moved while the request was pending. A
 * ret of 0 removes the course and notifies the adapter of that index. Other codes show the
 * server's message, and a null body or a network failure show a fixed message.
 */
package com.selvivo.zhixue.adapter;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.bean.newbean.NewCourseListData;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class DeleteCourseCallback implements Callback<BaseBean> {

    final DeleteConfirmListener confirmListener;
    final NewCourseListData course;

    DeleteCourseCallback(DeleteConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        int position = confirmListener.owner.holder.getLayoutPosition();
        // A negative layout position, e.g. -1 when the row is no longer laid out, stores null
        // instead of reading the list.
        this.course = position >= 0 ? confirmListener.owner.holder.adapter.courses.get(position) : null;
    }

    @Override
    public void success(BaseBean o, Response response) {
        handleResult(o, response);
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("删除请求失败");
    }

    public void handleResult(BaseBean o, Response response) {
        if (o != null) {
            if (o.getRet() == 0) {
                ToastUtil.show("删除课程成功");
                int index = confirmListener.owner.holder.adapter.courses.indexOf(course);
                // If the course cannot be found, e.g. a null captured course or a list replaced in
                // the meantime, indexOf returns -1 and nothing is removed.
                if (index >= 0) {
                    confirmListener.owner.holder.adapter.courses.remove(index);
                    confirmListener.owner.holder.adapter.notifyItemRemoved(index);
                }
            } else {
                ToastUtil.show(o.getErrmsg());
            }
        } else {
            ToastUtil.show("删除课程解析失败");
        }
    }
}
