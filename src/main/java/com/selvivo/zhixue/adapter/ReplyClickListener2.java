package com.selvivo.zhixue.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.selvivo.zhixue.bean.AskBean;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;

/**
 * Reply button on an answer row of AskAdapter2: starts a reply to that row's author. Logged-out
 * users are sent to login instead.
 */
class ReplyClickListener2 implements View.OnClickListener {
    final AskAdapter2 adapter;
    final AskBean bean;

    ReplyClickListener2(AskAdapter2 adapter, AskBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (LoginManager.getInstance().getLoginInfo() == null) {
            Intent intent = new Intent(adapter.context, NewLoginAndRegistActivity.class);
            intent.putExtra("fromQuestion", true);
            adapter.context.startActivity(intent);
        } else {
            // Message 2000 carries the target's name under "tousername" and id under "touserid"
            // for the handler.
            Message msg = new Message();
            msg.what = 2000;
            Bundle data = new Bundle();
            data.putString("tousername", bean.getRefUserName());
            data.putLong("touserid", bean.getRefUserId());
            msg.setData(data);
            adapter.handler.sendMessage(msg);
        }
    }
}
