/*
 * Starts a reply to the author of a row. Guests are sent to the login screen with the fromQuestion
 * flag; for logged-in users, a message with code 2000 is posted to the handler, carrying the
 * author's name and user id under "tousername" and "touserid". Two constructors take the context
 * and handler from either an AskListAdapter2 or an AskAdapter2 and delegate to the private one.
 */
package com.selvivo.zhixue.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selvivo.zhixue.bean.AskBean;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;

    class ReplyClickListener implements View.OnClickListener {
        final AskBean bean;
        final Context context;
        final Handler handler;

        ReplyClickListener(AskListAdapter2 adapter, AskBean bean) {
            this(adapter.context, adapter.handler, bean);
        }

        /** The reply button of an answer row of AskAdapter2. */
        ReplyClickListener(AskAdapter2 adapter, AskBean bean) {
            this(adapter.context, adapter.handler, bean);
        }

        private ReplyClickListener(Context context, Handler handler, AskBean bean) {
            this.context = context;
            this.handler = handler;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (LoginManager.getInstance().getLoginInfo() == null) {
               Intent intent = new Intent(context, NewLoginAndRegistActivity.class);
               intent.putExtra("fromQuestion", true);
               context.startActivity(intent);
            } else {
            	// The handler receives only these two values in the bundle; the bean itself is not
            	// passed.
            	Message msg = new Message();
            	msg.what = 2000;
            	Bundle data = new Bundle();
            	data.putString("tousername", bean.getRefUserName());
            	data.putLong("touserid", bean.getRefUserId());
            	msg.setData(data);
            	handler.sendMessage(msg);
            }
        }
    }
