/*
 * Dialog button listener that dismisses the dialog whose button was pressed, whatever button index
 * it receives.
 */
package com.selvivo.zhixue.fragment;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final DeleteConfirmDialog deleteConfirmDialog;

	DialogDismissListener(DeleteConfirmDialog deleteConfirmDialog) {
		this.deleteConfirmDialog = deleteConfirmDialog;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
