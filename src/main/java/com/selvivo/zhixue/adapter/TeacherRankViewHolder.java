/*
 * Holds the views of one teacher ranking row and wires its tap and long-press handlers. The
 * handlers keep a reference to this holder, so at event time they read the row's current layout
 * position and the adapter's list, not a position captured at bind. The adapter reaches the row
 * views only through the getters.
 */
package com.selvivo.zhixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views are looked up once per inflated row and reused for every item bound to it.
 */
public class TeacherRankViewHolder extends RecyclerView.ViewHolder {
    final TeacherRankAdapter owner;
    private final TextView nameView;
    private final SimpleDraweeView avatarView;
    private final TextView genderView;
    private final TextView schoolView;
    private final LinearLayout coachLayout;
    private final LinearLayout iconLayout;
    private final TextView dealTimesView;
    private final TextView priceView;
    private final LinearLayout courseLayout;
    private final TextView promoteView;
    private final TextView hiddenTextView;

    public TeacherRankViewHolder(final TeacherRankAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        nameView = (TextView) itemView.findViewById(R.id.name);
        avatarView = (SimpleDraweeView) itemView.findViewById(R.id.user_avatar);
        genderView = (TextView) itemView.findViewById(R.id.gender_text);
        schoolView = (TextView) itemView.findViewById(R.id.school_detail);
        coachLayout = (LinearLayout) itemView.findViewById(R.id.coach);
        iconLayout = (LinearLayout) itemView.findViewById(R.id.tag_icon);
        dealTimesView = (TextView) itemView.findViewById(R.id.deal_times);
        priceView = (TextView) itemView.findViewById(R.id.price);
        courseLayout = (LinearLayout) itemView.findViewById(R.id.course_pic);
        // Both of these views are looked up by numeric id rather than through R.id.
        promoteView = (TextView) itemView.findViewById(2131428061);
        hiddenTextView = (TextView) itemView.findViewById(2131428065);
        // This view is hidden once at construction, and binding never makes it visible again.
        hiddenTextView.setVisibility(View.GONE);
        // The listeners are attached once per holder, not per bind, so a recycled row keeps the
        // same listener objects.
        itemView.setOnClickListener(new TeacherItemClickListener(this, owner));
        itemView.setOnLongClickListener(new FavoriteLongClickListener(this, owner));
    }

    public TextView getPromoteView() {
        return promoteView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public SimpleDraweeView getAvatarView() {
        return avatarView;
    }

    public TextView getGenderView() {
        return genderView;
    }

    public TextView getSchoolView() {
        return schoolView;
    }

    public LinearLayout getCoachLayout() {
        return coachLayout;
    }

    public LinearLayout getIconLayout() {
        return iconLayout;
    }

    public TextView getDealTimesView() {
        return dealTimesView;
    }

    public TextView getPriceView() {
        return priceView;
    }

    public LinearLayout getCourseLayout() {
        return courseLayout;
    }
}
