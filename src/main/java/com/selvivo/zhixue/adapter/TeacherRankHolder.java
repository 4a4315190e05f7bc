/*
 * Holds the views of one teacher ranking row: rank, name, avatar, school, score, gender, level,
 * reply count and tags, plus the boxes that group them. The constructor looks up each view by id
 * once and registers a tap listener that uses this holder's position and avatar. The view fields
 * are final and set only here, so a holder always points at the views of the row it was built
 * with.
 */
package com.selvivo.zhixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 补习老师排行榜Adapter用到的ViewHolder
 */
public class TeacherRankHolder extends RecyclerView.ViewHolder {

    private final TextView rankView;
    private final TextView nameView;
    /**
     * Package-visible rather than private, so TeacherRankClickListener can read the avatar's
     * window position directly.
     */
    final SimpleDraweeView avatarView;
    private final TextView schoolView;
    private final TextView scoreView;
    private final TextView genderView;
    private final TextView levelView;
    private final LinearLayout leftBox;
    private final LinearLayout rightBox;
    private final TextView countView;
    private final TextView tagView;
    private final LinearLayout tagBox;

    /**
     * Owning adapter. The click listener reaches the adapter's teachers list, context, fragment
     * and activity through this field.
     */
    final TutorListAdapter adapter;

    public TeacherRankHolder(TutorListAdapter adapter,View itemView) {
        super(itemView);
        this.adapter=adapter;
        nameView = (TextView) itemView.findViewById(R.id.teacher_name);
        avatarView = (SimpleDraweeView) itemView.findViewById(R.id.teacher_avatar);
        schoolView = (TextView) itemView.findViewById(R.id.school_dpt);
        // The field names do not follow the ids: scoreView holds the lastMonth view, levelView
        // holds startCount, leftBox holds score_box and rightBox holds startCount_box. Keep this
        // mapping in mind when editing the layout.
        scoreView = (TextView) itemView.findViewById(R.id.lastMonth);
        genderView = (TextView) itemView.findViewById(R.id.gender_text);
        levelView = (TextView) itemView.findViewById(R.id.startCount);
        leftBox = (LinearLayout) itemView.findViewById(R.id.score_box);
        rightBox = (LinearLayout) itemView.findViewById(R.id.startCount_box);
        countView = (TextView) itemView.findViewById(R.id.ask_reply_count);
        tagView = (TextView) itemView.findViewById(R.id.tag_names);
        tagBox = (LinearLayout) itemView.findViewById(R.id.tag_box);
        rankView = (TextView) itemView.findViewById(R.id.teacher_rank);
        // The listener receives this holder, so it reads the row's current layout position when
        // tapped.
        itemView.setOnClickListener(new TeacherRankClickListener(this,adapter));
    }

    public TextView getRankView() {
        return rankView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public SimpleDraweeView getAvatarView() {
        return avatarView;
    }

    public TextView getSchoolView() {
        return schoolView;
    }

    public TextView getGenderView() {
        return genderView;
    }

    public TextView getScoreView() {
        return scoreView;
    }

    public TextView getLevelView() {
        return levelView;
    }

    public LinearLayout getLeftBox() {
        return leftBox;
    }

    public LinearLayout getRightBox() {
        return rightBox;
    }

    public TextView getCountView() {
        return countView;
    }

    public TextView getTagView() {
        return tagView;
    }

    public LinearLayout getTagBox() {
        return tagBox;
    }
}
