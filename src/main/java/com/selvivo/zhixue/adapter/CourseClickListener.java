/*
 * Opens the course settings screen for the tapped row. The row's course object is packed into a
 * Bundle under courseList, and the screen is started for a result with request code 22. The
 * adapter's context is cast to NoBarBaseActivity for that call, so the adapter must be built with
 * such an activity.
 */
package com.selvivo.zhixue.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.bean.newbean.NewCourseListData;
import com.selvivo.zhixue.ui.NewCourseSettingsActivity;

class CourseClickListener implements View.OnClickListener {

    final CourseViewHolder2 holder;
    final CourseListAdapter adapter;

    CourseClickListener(CourseViewHolder2 holder, CourseListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, NewCourseSettingsActivity.class);
        // The course is picked by the holder's layout position at tap time, not the position it
        // was first bound to.
        NewCourseListData data = holder.adapter.courses.get(holder.getLayoutPosition());
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseList", data);
        intent.putExtra("bundle", bundle);
        ((NoBarBaseActivity) holder.adapter.context).startActivityForResult(intent, 22);
    }
}
