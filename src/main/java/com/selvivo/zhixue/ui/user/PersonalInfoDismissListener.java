/*
 * Closes the avatar dialog on click by dismissing it; nothing else happens, and the activity field
 * is unused here.
 */
package com.selvivo.zhixue.ui.user;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * 头像修改对话框点击取消监听器
 *
 */
class PersonalInfoDismissListener implements OnClickListener {

	final NewPersonalInfoActivity activity;

	PersonalInfoDismissListener(NewPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
