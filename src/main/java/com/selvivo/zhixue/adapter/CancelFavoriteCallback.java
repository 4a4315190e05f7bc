/*
 * Handles the server reply to a cancel-favorite request. On success it drops the teacher from the
 * list, reaching the adapter through the listener chain, and animates the row away. Otherwise, and
 * on a network failure, it only shows a toast.
 */
package com.selvivo.zhixue.adapter;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CancelFavoriteCallback implements Callback {
    final ConfirmCancelListener confirmListener;

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("取消收藏失败");
    }

    /**
     * A ret of 0 means success, any other ret shows the server's errmsg, and a null bean shows a
     * parse-failure toast.
     */
    public void handleResult(BaseBean baseBean, Response response) {
        if (baseBean != null) {
            if (baseBean.getRet() == 0){
                ToastUtil.show("取消收藏成功");
                // The entry is removed from the list before notifyItemRemoved, so the adapter's
                // item count already matches when the RecyclerView reacts.
                confirmListener.longListener.holder.owner.teachers.remove(confirmListener.longListener.holder.getLayoutPosition());
                confirmListener.longListener.holder.owner.notifyItemRemoved(confirmListener.longListener.holder.getLayoutPosition());
            } else {
                ToastUtil.show(baseBean.getErrmsg());
            }
        } else {
            ToastUtil.show("取消收藏解析失败");
        }
    }

    @Override
    public void success(Object o, Response response) {
        // The cast assumes the response body was converted to a BaseBean.
        BaseBean baseBean = (BaseBean) o;
        handleResult(baseBean, response);
    }

    CancelFavoriteCallback(ConfirmCancelListener l) {
        confirmListener = l;
    }
}
