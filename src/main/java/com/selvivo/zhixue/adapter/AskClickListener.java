/*
 * Click handler for one ask entry. It opens the teacher detail screen, passing the entry's
 * referenced user id under the key teacherUserId, and starts it from the owning adapter's context.
 */
package com.selvivo.zhixue.adapter;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.bean.AskBean;
import com.selvivo.zhixue.ui.NewTeacherDetailActivity;

class AskClickListener implements View.OnClickListener {

    final AskListAdapter owner;

    final AskBean ask;

    AskClickListener(AskListAdapter owner, AskBean ask) {
        this.owner = owner;
        this.ask = ask;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, NewTeacherDetailActivity.class);
        intent.putExtra("teacherUserId", ask.getRefUserId());
        owner.context.startActivity(intent);
    }
}
