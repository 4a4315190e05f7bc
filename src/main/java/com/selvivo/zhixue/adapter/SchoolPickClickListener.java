/*
 * Sends the school-change request for a tapped row. It builds string parameters from the logged-in
 * teacher's id and the tapped school's id, then posts them with a SchoolChangeCallback that
 * applies the result.
 */
package com.selvivo.zhixue.adapter;

import android.view.View;

import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.helper.LoginManager;

import java.util.HashMap;

class SchoolPickClickListener implements View.OnClickListener {
    final SchoolPickViewHolder holder;
    final SchoolPickAdapter adapter;

    SchoolPickClickListener(SchoolPickViewHolder holder, SchoolPickAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "toTeacher");
        params.put("teachId", LoginManager.getInstance().getLoginInfo().getTeacher().getTeachId() + "");
        // The school comes from the static list at the holder's layout position, the same index
        // SchoolChangeCallback reads when it is built on the next line.
        params.put("schId", SchoolPickAdapter.schools.get(holder.getLayoutPosition()).getSchId() + "");

        ApiManager.getInstance().getApi().updateTeacherInfo(params, new SchoolChangeCallback(this));
    }
}
