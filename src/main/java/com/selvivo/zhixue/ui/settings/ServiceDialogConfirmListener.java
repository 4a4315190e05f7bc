package com.selvivo.zhixue.ui.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Confirm button of the service phone dialog: opens the dialer with the number the dialog shows.
 * ACTION_DIAL places no call itself, so no call permission is needed.
 */
class ServiceDialogConfirmListener implements DialogInterface.OnClickListener {

    final NewSettingsActivity activity;

    ServiceDialogConfirmListener(NewSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-555-0100"));
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
