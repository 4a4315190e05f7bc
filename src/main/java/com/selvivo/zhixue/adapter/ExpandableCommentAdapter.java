/*
 * Renders teacher comments in a list, each row showing the author, the evaluation time, a
 * collapsible comment text and a star rating. Rows are recycled through a ReviewViewHolder stored
 * as the view tag. Expansion is remembered per position in a SparseBooleanArray that is handed to
 * ExpandableTextView together with the position, so a row keeps its expanded or collapsed state
 * when its view is reused.
 */
package com.selvivo.zhixue.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.newbean.NewTeacherCommentDetailData;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;

public class ExpandableCommentAdapter extends BaseListAdapter<NewTeacherCommentDetailData> {

    private ArrayList<NewTeacherCommentDetailData> items;
    private Context context;
    /**
     * Keyed by list position; one array serves the adapter for its whole lifetime.
     */
    private final SparseBooleanArray expandedStates;

    public ExpandableCommentAdapter(ArrayList<NewTeacherCommentDetailData> items, Context context) {
        super(items, context);
        this.items = items;
        this.context = context;
        expandedStates = new SparseBooleanArray();
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        // Reads from this class's own items reference, which is the same list that was passed to
        // the base class.
        NewTeacherCommentDetailData data = items.get(position);
        ReviewViewHolder holder;
        if (convertView == null) {
            holder = new ReviewViewHolder(this);
            convertView = inflater.inflate(R.layout.item_teacher_comment, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_teacher_comment_username);
            holder.dateView = (TextView) convertView.findViewById(R.id.item_teacher_comment_date);
            holder.contentView = (ExpandableTextView) convertView.findViewById(R.id.item_teacher_comment_content);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.item_teacher_comment_rating);
            convertView.setTag(holder);
        } else {
            holder = (ReviewViewHolder) convertView.getTag();
        }

        if (!TextUtils.isEmpty(data.getUserName())) {
            holder.nameView.setText(data.getUserName());
        } else {
            // A null or empty name shows a fixed anonymous label instead.
            holder.nameView.setText("匿名用户");
        }
        holder.dateView.setText(data.getEvaTime());
        holder.contentView.setText(data.getCommContent(), expandedStates, position);
        double rating = data.getEvalScore();
        // RatingBar takes a float, so the double score is narrowed; for example, 4.5 becomes 4.5f.
        holder.ratingBar.setRating((float) rating);

        return convertView;
    }
}
