/*
 * Opens the detail screen of the tapped teacher, passing the teacher's user id and logging a
 * statistics event with the teacher's real name.
 */
package com.selvivo.zhixue.adapter;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.helper.EventStatistics;
import com.selvivo.zhixue.ui.NewTeacherDetailActivity;

class TeacherItemClickListener implements View.OnClickListener{
    final TeacherRankViewHolder holder;
    final TeacherRankAdapter adapter;


    @Override
    public void onClick(View v) {


        // The position is read when the tap happens, not when the row was bound, so it follows
        // rows that moved after removals.
        Intent intent = new Intent(holder.owner.context, NewTeacherDetailActivity.class);
        intent.putExtra("teacherUserId", holder.owner.teachers.get(holder.getLayoutPosition()).getUserId());
        // The event is recorded before the activity starts.
        EventStatistics.onEvent(holder.owner.context, "TEACHER", holder.owner.teachers.get(holder.getLayoutPosition()).getRealName());

        holder.owner.context.startActivity(intent);
    }

    TeacherItemClickListener(TeacherRankViewHolder holder, TeacherRankAdapter adapter){
        this.holder = holder;
        this.adapter = adapter;
    }
}
