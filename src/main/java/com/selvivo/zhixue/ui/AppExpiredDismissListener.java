/*
 * Finishes the home activity whenever the expired-version dialog goes away, by its button or by
 * cancelling with the back key.
 */
package com.selvivo.zhixue.ui;

import android.content.DialogInterface;

class AppExpiredDismissListener implements DialogInterface.OnDismissListener {

    final AppExpiredCallback parent;

    AppExpiredDismissListener(AppExpiredCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        parent.activity.finish();
    }
}
