/*
 * A dialog button handler that only dismisses the dialog; the stored activity reference is not
 * used in onClick.
 */
package com.selvivo.zhixue.ui.user;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * 对话框取消监听器
 *
 */
class PersonalAuthDismissListener implements OnClickListener {

	final NewPersonalAuthActivity activity;

	PersonalAuthDismissListener(NewPersonalAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
