/*
 * Shares a link to the current teacher through ShareHelper. The link is built from the teachId of
 * the teacherDetail that TeacherDetailCallback fills before attaching this listener.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

import com.selvivo.zhixue.helper.ShareHelper;

class ShareOnClickListener implements View.OnClickListener {

    final TeacherDetailCallback callback;

    ShareOnClickListener(TeacherDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.getInstance(callback.activity).shareLink(callback.activity, "博思", "找家教，不如找榜样！博思家教——用榜样的力量成就孩子的未来！", "http://www.tutor-share.example/weixin/details.jsp?teacherId=" + callback.activity.teacherDetail.getTeachId());
    }
}
