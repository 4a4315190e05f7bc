/*
 * Receives incoming-call broadcasts and, only while AppManager reports a call in progress, reads
 * the caller name and call type extras and logs the event.
 */
package com.selvivo.zhixue.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvivo.zhixue.AppManager;
import com.easemob.util.EMLog;

/**
 * 呼叫接收器
 */
public class CallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if(!AppManager.getInstance().isCalling()) return;
		
		//拨打方username
		String from = intent.getStringExtra("from");
		//call type
		String type = intent.getStringExtra("type");
		
		EMLog.d("CallReceiver", "app received a incoming call");
	}

}
