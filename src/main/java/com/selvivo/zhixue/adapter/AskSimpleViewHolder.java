/*
 * Caches the child views of one summary row for AskSimpleListAdapter. It is stored as the row's
 * tag so that a recycled row is rebound without looking its views up again.
 */
package com.selvivo.zhixue.adapter;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class AskSimpleViewHolder {
    final AskSimpleListAdapter adapter;
    SimpleDraweeView avatarView;
    TextView nameView;
    TextView titleView;
    SimpleDraweeView picView;
    TextView gradeView;
    TextView courseView;
    TextView dateView;
    TextView answerCountView;
    TextView pointView;
    View dividerView;

    public AskSimpleViewHolder(AskSimpleListAdapter adapter) {
        this.adapter = adapter;
    }
}
