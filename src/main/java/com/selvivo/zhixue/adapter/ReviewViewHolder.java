/*
 * Plain holder of a review row's name, date, expandable content and rating views, all left null by
 * the constructor for the owning adapter to set.
 */
package com.selvivo.zhixue.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import com.ms.square.android.expandabletextview.ExpandableTextView;

class ReviewViewHolder {

    final ExpandableCommentAdapter adapter;
    TextView nameView;
    TextView dateView;
    ExpandableTextView contentView;
    RatingBar ratingBar;

    ReviewViewHolder(ExpandableCommentAdapter adapter) {
        this.adapter = adapter;

    }

}
