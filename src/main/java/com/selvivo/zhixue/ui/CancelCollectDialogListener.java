/*
 * Dialog button handler that asks the API to cancel the current teacher collection. It passes the
 * teacher's collId as a string and hands the result to CancelCollectCallback.
 */
package com.selvivo.zhixue.ui;

import android.content.DialogInterface;

import com.selvivo.zhixue.api.ApiManager;

class CancelCollectDialogListener implements DialogInterface.OnClickListener {

    final NewTeacherDetailActivity activity;

    CancelCollectDialogListener(NewTeacherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiManager.getInstance().getApi().cancelCollection("parentCancelTeacher", activity.teacherDetail.getCollId() + "", new CancelCollectCallback(this));
    }
}
