/*
 * Confirm button of the expired-version dialog: opens the market through the home activity, then
 * finishes that activity.
 */
package com.selvivo.zhixue.ui;

import android.content.DialogInterface;

class AppExpiredConfirmListener implements DialogInterface.OnClickListener {

    final AppExpiredCallback parent;

    AppExpiredConfirmListener(AppExpiredCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.openMarket();
        parent.activity.finish();
    }
}
