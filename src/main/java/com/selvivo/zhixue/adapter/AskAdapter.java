/*
 * Binds one AskBean to each ListView row and reuses recycled rows through the RowViews holder that
 * is stored as the row view's tag. The teacher flag is fixed at construction and only changes
 * which field decides the accepted mark. Each optional view is shown or hidden on every bind, so a
 * recycled row never keeps the visibility or image of the item it showed before.
 */
package com.selvivo.zhixue.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.AskBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * The user's own questions, or for a teacher the questions they answered, one summary row each.
 * The accepted mark shows, for a teacher, that their answer was accepted (myAcceptFlag 1) and, for
 * a student, that the question has an accepted answer (isAccept "Y").
 */
public class AskAdapter extends BaseListAdapter<AskBean> {

    private final boolean teacher;

    public AskAdapter(ArrayList<AskBean> list, Context context, boolean teacher) {
        super(list, context);
        this.teacher = teacher;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        RowViews views;
        if (convertView == null) {
            views = new RowViews();
            convertView = inflater.inflate(R.layout.item_ask, null);
            views.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.item_ask_avatar);
            views.nameView = (TextView) convertView.findViewById(R.id.item_ask_title);
            views.thumbView = (SimpleDraweeView) convertView.findViewById(R.id.item_ask_thumb);
            views.titleView = (TextView) convertView.findViewById(R.id.item_ask_subtitle);
            // The layout ids do not match the field names; the fields are named after what is
            // bound into them below.
            views.gradeView = (TextView) convertView.findViewById(R.id.item_ask_time);
            views.courseView = (TextView) convertView.findViewById(R.id.item_ask_content);
            views.dateView = (TextView) convertView.findViewById(R.id.item_ask_status);
            views.answerCountView = (TextView) convertView.findViewById(R.id.item_ask_extra);
            views.pointView = (TextView) convertView.findViewById(R.id.item_ask_count);
            views.acceptedIcon = (ImageView) convertView.findViewById(R.id.item_ask_left_icon);
            views.rightIcon = (ImageView) convertView.findViewById(R.id.item_ask_icon);
            views.divider = convertView.findViewById(R.id.item_ask_divider);
            convertView.setTag(views);
        } else {
            views = (RowViews) convertView.getTag();
        }

        AskBean ask = list.get(position);

        // For example, a teacher row with myAcceptFlag 1 shows the mark. A student row with
        // isAccept "y" hides it because equals is case-sensitive. A null isAccept gives false
        // without an exception, because the literal is the receiver.
        boolean accepted = teacher ? ask.getMyAcceptFlag() == 1 : "Y".equals(ask.getIsAccept());
        views.acceptedIcon.setVisibility(accepted ? View.VISIBLE : View.GONE);
        // The right icon cancels a collect in the collect list; it has no use here.
        views.rightIcon.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(ask.getUserImage())) {
            views.avatarView.setImageURI(Uri.parse(ask.getUserImage()));
        } else {
            views.avatarView.setImageURI(Uri.parse("res:///" + R.drawable.defaultavatar));
        }
        views.nameView.setText(ask.getRefUserName());

        // Only picture questions show a thumbnail.
        if ("pic".equals(ask.getContentType())) {
            views.thumbView.setVisibility(View.VISIBLE);
            // A picture question without a thumbnail URL also shows the default avatar, so the
            // slot is never left with the previous row's image.
            if (!TextUtils.isEmpty(ask.getThumbFileName())) {
                views.thumbView.setImageURI(Uri.parse(ask.getThumbFileName()));
            } else {
                views.thumbView.setImageURI(Uri.parse("res:///" + R.drawable.defaultavatar));
            }
        } else {
            views.thumbView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(ask.getTitle())) {
            views.titleView.setVisibility(View.VISIBLE);
            // Trimming happens only after the emptiness check, so a title made only of spaces
            // still shows, as a blank line.
            views.titleView.setText(ask.getTitle().trim());
        } else {
            views.titleView.setVisibility(View.GONE);
        }

        // The divider shows only when both grade and course are present.
        if (!TextUtils.isEmpty(ask.getRefGradeName()) && !TextUtils.isEmpty(ask.getRefCourName())) {
            views.divider.setVisibility(View.VISIBLE);
        } else {
            views.divider.setVisibility(View.GONE);
        }
        // A null grade or course name leaves the text view empty.
        views.gradeView.setText(ask.getRefGradeName());
        views.courseView.setText(ask.getRefCourName());
        views.dateView.setText(ask.getInputDate());
        // An answer count of 3 is shown as "3回答".
        views.answerCountView.setText(ask.getAnswerCount() + "回答");
        // Concatenation makes the value a CharSequence, so setText never treats it as a string
        // resource id.
        views.pointView.setText(ask.getPoint() + "");
        return convertView;
    }

    /**
     * One holder per inflated row; it is kept in the row view's tag and read back when the row is
     * recycled.
     */
    static class RowViews {
        SimpleDraweeView avatarView;
        TextView nameView;
        SimpleDraweeView thumbView;
        TextView titleView;
        TextView gradeView;
        TextView courseView;
        TextView dateView;
        TextView answerCountView;
        TextView pointView;
        ImageView acceptedIcon;
        ImageView rightIcon;
        View divider;
    }
}
