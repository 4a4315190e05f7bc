/*
 * Routes taps on JPush notifications to the matching screen. When the opened-notification action
 * arrives, the JSON extra payload is parsed with Gson into PushData. Its notify type picks the
 * activity to start and the id or url that activity receives. Each launch sets
 * FLAG_ACTIVITY_NEW_TASK because a receiver's context is not an activity. Any other action, an
 * empty or "{}" payload, or an unlisted notify type starts nothing.
 */
package com.selvivo.zhixue.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.selvivo.zhixue.bean.PushData;
import com.selvivo.zhixue.ui.MyQuestionDetailActivity;
import com.selvivo.zhixue.ui.QuestionDetailActivity;
import com.selvivo.zhixue.ui.WebViewActivity;
import com.selvivo.zhixue.ui.order.NewOrderTeacherActivity;
import com.selvivo.zhixue.ui.user.NewMyScheduleActivity;
import com.google.gson.Gson;

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String action = intent.getAction();

        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            String extraValue = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // An empty JSON object carries no notify type, so it is dropped before parsing, along
            // with a missing or empty extra.
            if (!TextUtils.isEmpty(extraValue) && !extraValue.equals("{}")) {
                PushData data = new Gson().fromJson(extraValue, PushData.class);
                // The notify type string alone decides the target; "myAsk_answer" and
                // "myAnswer_accept" both open MyQuestionDetailActivity with the same askid and
                // differ only in the boolean extra, "frommine" versus "myreply".
                if (data.getNotifyType().equals("myAsk_answer")) {
                    //去看别人回答我的问题
                    Intent intent2 = new Intent(context, MyQuestionDetailActivity.class);
                    intent2.putExtra("askid", data.getAId());
                    intent2.putExtra("frommine", true);
                    // A receiver context has no task of its own, so starting an activity from it
                    // needs this flag; the same flag is set in every branch below.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                } else if (data.getNotifyType().equals("myAnswer_accept")) {
                    //去看我回答过的问题
                    Intent intent2 = new Intent(context, MyQuestionDetailActivity.class);
                    intent2.putExtra("askid", data.getAId());
                    intent2.putExtra("myreply", true);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                } else if (data.getNotifyType().equals("teacherOrder_make")) {
                    //跳转到老师的订单详情
                    Intent intent2 = new Intent(context, NewOrderTeacherActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.putExtra("orderid", data.getOrderId());
                    // The teacher order screen gets the order id plus the fixed method string
                    // "teacherView".
                    intent2.putExtra("ordermethod", "teacherView");
                    context.startActivity(intent2);
                } else if (data.getNotifyType().equals("promote")) {
                    //跳转到指定页面
                    Intent intent2 = new Intent(context, WebViewActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Promotion pushes carry a url instead of an id, which the web view screen
                    // receives as its "url" extra.
                    intent2.putExtra("url", data.getUrl());
                    context.startActivity(intent2);
                } else if (data.getNotifyType().equals("openCourse")) {
                    // The course schedule screen is started without any extras.
                    Intent intent2 = new Intent(context, NewMyScheduleActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                } else if (data.getNotifyType().equals("myStudent_Ask")) {
                    // A student's question opens the general question detail screen, keyed only by
                    // askid, with no mine or reply flag.
                    Intent intent2 = new Intent(context, QuestionDetailActivity.class);
                    intent2.putExtra("askid", data.getAId());
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                }
            }
        }
    }
}
