/*
 * Runs the blocking PayTask.pay call off the main thread. It posts the raw result string as
 * message 1 to the manager's handler, with the order id under "orderid" in the message's data
 * bundle.
 */
package com.selvivo.zhixue.helper;

import android.os.Bundle;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.selvivo.zhixue.NoBarBaseActivity;

class AlipayThread extends Thread {

    final PayManager manager;
    final String payOrder;
    final String orderId;

    AlipayThread(PayManager m, String p, String id){
        super();
        manager = m;
        payOrder = p;
        orderId = id;
    }

    /**
     * The manager's context must be a NoBarBaseActivity, otherwise the cast throws
     * ClassCastException on this thread.
     */
    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask((NoBarBaseActivity) manager.context);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payOrder);

        Message msg = new Message();
        msg.what = 1;

        Bundle bundle = new Bundle();
        bundle.putString("orderid", orderId);

        msg.setData(bundle);
        msg.obj = result;
        manager.handler.sendMessage(msg);

    }
}
