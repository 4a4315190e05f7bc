/*
 * Opens the teacher detail screen when a teacher's name is tapped in AskListAdapter2. It sends the
 * row author's user id as the "teacherUserId" extra, starting the activity from the adapter's
 * context.
 */
package com.selvivo.zhixue.adapter;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.bean.AskBean;
import com.selvivo.zhixue.ui.NewTeacherDetailActivity;

    class TeacherNameClickListener implements View.OnClickListener {
        final AskBean bean;
        final AskListAdapter2 adapter;

        TeacherNameClickListener(AskListAdapter2 adapter, AskBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(adapter.context, NewTeacherDetailActivity.class);
            intent.putExtra("teacherUserId", bean.getRefUserId());
            adapter.context.startActivity(intent);
        }
    }
