/*
 * Holds the views of one ask list row so they are looked up once and then reused. It keeps a
 * reference to the owning adapter but has no behaviour of its own.
 */
package com.selvivo.zhixue.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class AskViewCache {
    final AskListAdapter owner;

    TextView titleView;
    TextView countView;

    TextView subtitleView;
    TextView contentView;
    SimpleDraweeView avatarView;
    TextView statusView;
    TextView timeView;
    TextView extraView;

    SimpleDraweeView thumbView;
    View divider;

    ImageView leftIcon;
    ImageView rightIcon;

    AskViewCache(AskListAdapter owner) {
        this.owner = owner;
    }
}
