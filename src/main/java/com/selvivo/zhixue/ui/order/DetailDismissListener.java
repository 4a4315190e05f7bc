/*
 * Dialog button handler for the order detail screen that only dismisses the dialog, so choosing it
 * changes no order state.
 */
package com.selvivo.zhixue.ui.order;

import android.content.DialogInterface;

class DetailDismissListener implements DialogInterface.OnClickListener {

    final NewOrderDetailClassActivity activity;

    DetailDismissListener(NewOrderDetailClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
