/*
 * Retrofit callback for a request that cancels a collected question. On ret 0 it removes the item
 * at the remembered position from QuestionCollectFragment's asks list and pushes the list to the
 * adapter. Otherwise it toasts the server's errmsg, or a generic failure text when the body is
 * null or the request failed.
 */
package com.selvivo.zhixue.fragment;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.RetrofitError;
import retrofit.client.Response;

class CancelCollectCallback implements retrofit.Callback {

    final QuestionCollectFragment fragment;
    final int position;

    CancelCollectCallback(QuestionCollectFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public void handleResult(BaseBean bean, Response response) {
        if (bean != null) {
            if (bean.getRet() == 0) {
                ToastUtil.show("取消收藏成功");
                // Removes by the index captured when the request was made, so the list must still
                // have the same order when the response arrives.
                fragment.asks.remove(position);
                fragment.askAdapter.updateData(fragment.asks);
            } else {
                ToastUtil.show(bean.getErrmsg());
            }
        } else {
            ToastUtil.show("取消收藏失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("取消收藏失败");
    }

    @Override
    public void success(Object object, Response response) {
        handleResult((BaseBean) object, response);
    }
}
