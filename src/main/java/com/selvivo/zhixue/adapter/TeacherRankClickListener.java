/*
 * Opens the teacher detail screen for the tapped ranking row. It passes the teacher's user id, the
 * avatar's position in the window and, when present, the avatar URL. It logs a TEACHER event named
 * by the teacher's real name. It then starts the screen for a result with request code 100, from
 * the adapter's fragment if there is one and otherwise from its activity. The same pair of
 * transition animations is applied either way.
 */
package com.selvivo.zhixue.adapter;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.helper.EventStatistics;
import com.selvivo.zhixue.ui.NewTeacherDetailActivity;

class TeacherRankClickListener implements View.OnClickListener {

    final TeacherRankHolder holder;

    final TutorListAdapter adapter;

    TeacherRankClickListener(TeacherRankHolder holder,TutorListAdapter adapter) {
        this.holder = holder;
        this.adapter=adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, NewTeacherDetailActivity.class);
        int[] location = new int[2];
        // getLocationInWindow fills the two-element array with the avatar's x and y in window
        // coordinates.
        holder.avatarView.getLocationInWindow(location);
        intent.putExtra("location", location);
        intent.putExtra("teacherUserId", holder.adapter.teachers.get(holder.getLayoutPosition()).getUserId());
        //EVENT_STAT 自定义事件统计位置(补习)
        EventStatistics.onEvent(holder.adapter.context, "TEACHER", holder.adapter.teachers.get(holder.getLayoutPosition()).getRealName());
        String avaurl = holder.adapter.teachers.get(holder.getLayoutPosition()).getUserImage();
        // A null avatar URL leaves the avaurl extra out rather than storing a null value.
        if (avaurl != null)
            intent.putExtra("avaurl", avaurl);
        if (holder.adapter.fragment != null){
            holder.adapter.fragment.startActivityForResult(intent, 100);
            holder.adapter.fragment.getActivity().overridePendingTransition(2130968576, 2130968577);
        }else{
            holder.adapter.activity.startActivityForResult(intent, 100);
            holder.adapter.activity.overridePendingTransition(2130968576, 2130968577);
        }
    }
}
