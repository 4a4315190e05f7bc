/*
 * Opens the teacher detail screen when the bound view is tapped. It passes the row's referenced
 * user id as the "teacherUserId" extra and starts the activity from the adapter's context.
 */
package com.selvivo.zhixue.adapter;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.bean.AskBean;
import com.selvivo.zhixue.ui.NewTeacherDetailActivity;

    class AnswerTeacherClickListener implements View.OnClickListener {
        final AskBean bean;
        final AskListAdapter adapter;

        AnswerTeacherClickListener(AskListAdapter adapter, AskBean bean) {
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
