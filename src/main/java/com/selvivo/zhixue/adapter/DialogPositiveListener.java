package com.selvivo.zhixue.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Confirm button of the support-phone dialog: opens the dialer with the number the dialog shows.
 * ACTION_DIAL places no call itself, so no call permission is needed.
 */
class DialogPositiveListener implements DialogInterface.OnClickListener {
    final HomeEntryClickListener listener;

    DialogPositiveListener(HomeEntryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
        listener.holder.adapter.context.startActivity(intent);
        dialog.dismiss();
    }
}
