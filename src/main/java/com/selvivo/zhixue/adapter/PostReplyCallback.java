package com.selvivo.zhixue.adapter;

import android.widget.Toast;

import com.selvivo.zhixue.bean.BaseBean;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Handles the accept-answer response. On ret 0 the answer at position and the question in row 0
 * are marked accepted, the accept buttons go away and the handler gets 0, which ends the
 * activity's pending state. Any other ret shows the server's errmsg.
 */
class PostReplyCallback implements Callback<BaseBean> {

	final AskAdapter2 adapter;
	final int position;

	PostReplyCallback(AskAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void success(BaseBean bean, Response response) {
		if (bean != null) {
			if (bean.getRet() == 0) {
				adapter.AskList.get(position).setIsAccept("Y");
				adapter.AskList.get(0).setIsAccept("Y");
				adapter.hasAcceptedAnswer = true;
				adapter.handler.sendEmptyMessage(0);
				adapter.notifyDataSetChanged();
				Toast.makeText(adapter.context, "采纳成功", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(adapter.context, bean.getErrmsg() + "", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(adapter.context, "数据解析失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void failure(RetrofitError error) {
		Toast.makeText(adapter.context, "数据获取失败", Toast.LENGTH_SHORT).show();
	}
}
