package com.selvivo.zhixue.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Caches one row's child views for AskAdapter2. The accept views are found only in the asker's
 * own view, and acceptedIcon also when accepted answers are marked; otherwise they stay null.
 */
public class AskViewHolder {
	final AskAdapter2 adapter;
	SimpleDraweeView avatarView;
	TextView nameView;
	SimpleDraweeView thumbView;
	TextView contentView;
	TextView gradeView;
	TextView courseView;
	TextView timeView;
	TextView answerCountView;
	TextView pointView;
	RelativeLayout gradeCourseLayout;
	TextView answerButton;
	TextView replyToView;
	View dividerView;
	TextView actionView;
	ImageView acceptedIcon;
	ImageView acceptButton;

	public AskViewHolder(AskAdapter2 adapter) {
		this.adapter = adapter;
	}
}
