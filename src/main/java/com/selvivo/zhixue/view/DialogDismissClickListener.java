/*
 * Closes the held AudioRecorderDialog on a click, whichever view the listener was set on.
 */
package com.selvivo.zhixue.view;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final AudioRecorderDialog dialog;

    DialogDismissClickListener(AudioRecorderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
