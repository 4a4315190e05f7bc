/*
 * Dismisses the customer-service dialog without any other effect.
 */
package com.selvivo.zhixue.ui.settings;

import android.content.DialogInterface;

class ServiceDialogCancelListener implements DialogInterface.OnClickListener {

    final NewSettingsActivity activity;

    ServiceDialogCancelListener(NewSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
