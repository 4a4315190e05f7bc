/*
 * Dismisses the logout confirmation dialog without changing any state.
 */
package com.selvivo.zhixue.ui.settings;

import android.content.DialogInterface;

class LogoutDialogCancelListener implements DialogInterface.OnClickListener{

    final NewSettingsActivity activity;

    LogoutDialogCancelListener(NewSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
