/*
 * Opens NewTutorListActivity for the tapped school. The school's id is passed as a String extra
 * and its name as a second extra. Before the activity starts, a "HOME_JUMP" statistics event is
 * logged with the school name.
 */
package com.selvivo.zhixue.adapter;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.helper.EventStatistics;
import com.selvivo.zhixue.ui.NewTutorListActivity;

class SchoolClickListener implements View.OnClickListener {
    final SchoolViewHolder holder;
    final SchoolAdapter adapter;

    SchoolClickListener(SchoolViewHolder holder, SchoolAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, NewTutorListActivity.class);
        // The id is sent as a String through concatenation with "", so the receiving side must
        // read "schoolId" as a string extra, not an int.
        intent.putExtra("schoolId", holder.adapter.schools.get(holder.getLayoutPosition()).getSchId() + "");
        intent.putExtra("schoolName", holder.adapter.schools.get(holder.getLayoutPosition()).getSchName());
        EventStatistics.onEvent(holder.adapter.context, "HOME_JUMP", holder.adapter.schools.get(holder.getLayoutPosition()).getSchName());
        holder.adapter.context.startActivity(intent);
    }
}
