/*
 * Caches the row views of one teacher comment, so TeacherCommentAdapter can skip findViewById when
 * it reuses a row view.
 */
package com.selvivo.zhixue.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import com.ms.square.android.expandabletextview.ExpandableTextView;

class CommentViewHolder {
    final TeacherCommentAdapter adapter;

    CommentViewHolder(TeacherCommentAdapter adapter) {
        this.adapter = adapter;
    }

    TextView userNameView;
    TextView timeView;
    ExpandableTextView contentView;
    RatingBar ratingView;
}
