/*
 * Reports a send result on the UI thread. A successful message is also published to the server
 * through sendTextToServer, and a failed one raises a toast asking the user to retry. In every
 * case the list is redrawn so the row's status icon and spinner update.
 */
package com.selvivo.zhixue.adapter;

import com.selvivo.zhixue.view.ToastUtil;
import com.easemob.chat.EMMessage;

class MessageStatusRunnable implements Runnable {
    final ChatMessageAdapter adapter;
    final EMMessage message;

    MessageStatusRunnable(ChatMessageAdapter adapter, EMMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void run() {
        if (message.status == EMMessage.Status.SUCCESS) {
            adapter.sendTextToServer(message);
        } else if (message.status == EMMessage.Status.FAIL) {
            ToastUtil.show("消息发送失败，请重试");
        }
        adapter.notifyDataSetChanged();
    }
}
