/*
 * Sends the grade-change request for a tapped row. It builds string parameters from the logged-in
 * teacher's id and the tapped grade's id, then posts them with a GradeChangeCallback that applies
 * the result.
 */
package com.selvivo.zhixue.adapter;

import android.view.View;

import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.helper.LoginManager;

import java.util.HashMap;

class GradeClickListener implements View.OnClickListener {
    final GradeViewHolder holder;
    final GradeAdapter adapter;

    GradeClickListener(GradeViewHolder holder, GradeAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "toTeacher");
        params.put("teachId", LoginManager.getInstance().getLoginInfo().getTeacher().getTeachId() + "");
        // Ids become strings by concatenation with "". The grade is taken from the static list at
        // the holder's layout position, which is the same index the callback reads.
        params.put("gradeId", GradeAdapter.grades.get(holder.getLayoutPosition()).getGradeId() + "");

        ApiManager.getInstance().getApi().updateTeacherInfo(params, new GradeChangeCallback(this));
    }
}
