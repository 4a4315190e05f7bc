/*
 * Receives the server's prepay reply for a WeChat payment, with success delegating to
 * onPrepayLoaded. On ret 0, that method stores the data in manager.orderInfo and passes it to
 * sendWeChatRequest as the prepay id. A nonzero ret shows a toast with the server's error message,
 * and a null reply or a network failure shows a plain toast.
 */
package com.selvivo.zhixue.helper;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class WeChatPrepayCallback implements Callback<BaseBean> {

    final PayManager manager;

    WeChatPrepayCallback(PayManager m){

        manager =m;
    }

    public void onPrepayLoaded(BaseBean baseBean, Response response) {
        if (baseBean!=null){
            if (baseBean.getRet()==0) {
                manager.orderInfo = baseBean.getData();
                manager.sendWeChatRequest(manager.orderInfo);
            }else {
                ToastUtil.show("" + baseBean.getErrmsg());
            }
        } else {
            ToastUtil.show("");
        }

    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("");

    }

    @Override
    public void success(BaseBean response, Response response2) {
        onPrepayLoaded(response, response2);
    }


}
