/*
 * Confirm button handler for the course delete dialog. It sends a delete request with the
 * logged-in user's id and the pressed row's course id, both turned into strings.
 * DeleteCourseCallback handles the reply.
 */
package com.selvivo.zhixue.adapter;

import android.content.DialogInterface;

import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.helper.LoginManager;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final CourseLongClickListener owner;

    DeleteConfirmListener(CourseLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Requires login info to be present, and reads the course id from the holder's current
        // layout position when the button is pressed.
        ApiManager.getInstance().getApi().deleteTeacherCourse("" + LoginManager.getInstance().getLoginInfo().getUser().getUserId(),
                "" + owner.holder.adapter.courses.get(owner.holder.getLayoutPosition()).getCourId(),
                new DeleteCourseCallback(this));
    }
}
