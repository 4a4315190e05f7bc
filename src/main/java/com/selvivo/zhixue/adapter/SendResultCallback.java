/*
 * Receives the outcome of the private-message publish request that
 * ChatMessageAdapter.sendTextToServer issues after the messaging SDK reports a successful send; it
 * keeps a reference to that adapter.
 */
package com.selvivo.zhixue.adapter;

import com.selvivo.zhixue.bean.BaseBean;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SendResultCallback implements Callback<BaseBean> {
    final ChatMessageAdapter adapter;

    SendResultCallback(ChatMessageAdapter chatMessageAdapter) {
        adapter = chatMessageAdapter;
    }

    @Override
    public void success(BaseBean info, Response response) {
        if (info != null && info.getRet() == 0 && "true".equals(info.getData())) {

        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {

    }
}
