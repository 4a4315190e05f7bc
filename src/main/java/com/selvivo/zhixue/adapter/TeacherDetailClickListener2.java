/*
 * Opens the teacher detail screen with the row author's user id as "teacherUserId".
 * AskListAdapter2 sets it on teacher avatars first, but a TeacherAvatarClickListener replaces it
 * later in the same binding.
 */
package com.selvivo.zhixue.adapter;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.bean.AskBean;
import com.selvivo.zhixue.ui.NewTeacherDetailActivity;

    class TeacherDetailClickListener2 implements View.OnClickListener {
        final AskBean bean;
        final AskListAdapter2 adapter;

        TeacherDetailClickListener2(AskListAdapter2 adapter, AskBean bean) {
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
