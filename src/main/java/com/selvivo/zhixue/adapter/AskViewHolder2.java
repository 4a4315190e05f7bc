/*
 * Caches the child views of one question-thread row for AskListAdapter2 and is kept as the row's
 * tag. The same holder serves both the question row and reply rows, with visibility decided per
 * position.
 */
package com.selvivo.zhixue.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class AskViewHolder2 {
	final AskListAdapter2 adapter;
	SimpleDraweeView avatarView;
	TextView nameView;
	SimpleDraweeView picView;
	TextView contentView;
	TextView gradeView;
	TextView courseView;
	TextView dateView;
	TextView answerCountView;
	TextView refreshView;
	TextView pointView;
    RelativeLayout headerLayout;
    ImageView collectIcon;
    TextView moreView;
    TextView replyView;
    View dividerView;

    public AskViewHolder2(AskListAdapter2 adapter) {
        this.adapter = adapter;
    }
}
