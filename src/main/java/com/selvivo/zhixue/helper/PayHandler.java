/*
 * Handles payment messages on the thread whose Looper it was created on. Message 1 carries the raw
 * Alipay result posted by AlipayThread; message 2 carries a check result that is shown in a toast.
 */
package com.selvivo.zhixue.helper;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.selvivo.zhixue.codec.PayResultParser;
import com.selvivo.zhixue.view.ToastUtil;

import org.simple.eventbus.EventBus;

class PayHandler extends Handler {

    final PayManager manager;

    PayHandler(PayManager m){
        manager = m;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                PayResultParser resultParser = new PayResultParser((String) msg.obj);
                String resultStatus = resultParser.resultStatus;
                // On status "9000", only payType 101 posts an event to EventBus tagged
                // "WXPaySuccess"; any other payType does nothing further.
                if (TextUtils.equals(resultStatus, "9000")) {
                    switch (manager.payType) {
                        case 101:
                            EventBus.getDefault().post("", "WXPaySuccess");
                            break;
                    }

                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        // The toast says the payment result is still being confirmed.
                        ToastUtil.show("支付结果确认中");
                    } else {
                        ToastUtil.show("");
                    }
                }

            }
            break;
            case 2: {
                // The toast prefix reads "check result is:", followed by the message object.
                ToastUtil.show("检查结果为：" + msg.obj);
            }
            break;
            default:
                break;
        }
    }
}
