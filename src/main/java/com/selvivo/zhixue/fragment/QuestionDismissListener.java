/*
 * Dialog button handler that closes the dialog it was clicked in and does nothing else.
 */
package com.selvivo.zhixue.fragment;

import android.content.DialogInterface;

class QuestionDismissListener implements DialogInterface.OnClickListener {

    final QuestionFragment fragment;

    QuestionDismissListener(QuestionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
