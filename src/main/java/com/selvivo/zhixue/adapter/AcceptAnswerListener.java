package com.selvivo.zhixue.adapter;

import android.view.View;

import com.selvivo.zhixue.bean.AskBean;

/**
 * Accept button on an answer in the asker's own question: sends the answer's id to be accepted.
 * PostReplyCallback marks the row once the server agrees.
 */
class AcceptAnswerListener implements View.OnClickListener {

	final AskAdapter2 adapter;
	final AskBean bean;
	final int position;

	AcceptAnswerListener(AskAdapter2 adapter, AskBean bean, int position) {
		this.adapter = adapter;
		this.bean = bean;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.postReply("" + bean.getAId(), position);
	}
}
