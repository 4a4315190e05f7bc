/*
 * Fills a list of teacher comments, one row per item, with the user name, evaluation time,
 * expandable content and star rating. A CommentViewHolder is stored as the convert view's tag on
 * first inflate and read back when the view is reused. The SparseBooleanArray is keyed by position
 * and lets each ExpandableTextView remember whether its comment is expanded across reuse.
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

public class TeacherCommentAdapter extends BaseListAdapter<NewTeacherCommentDetailData> {
    public TeacherCommentAdapter(ArrayList<NewTeacherCommentDetailData> datas, Context c) {
        super(datas, c);
        // The same list goes to the base class and to items; getItemView reads items.
        this.items = datas;
        this.context = c;
        expandStates = new SparseBooleanArray();
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder = null;
        final NewTeacherCommentDetailData item = items.get(position);
        if (convertView == null) {
            holder = new CommentViewHolder(this);
            // The row is inflated with a null parent, so the root layout params from the XML are
            // not applied.
            convertView = inflater.inflate(R.layout.teacher_comment_item, null);

            holder.userNameView = (TextView) convertView.findViewById(R.id.comment_item_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.comment_item_time);
            holder.contentView = (ExpandableTextView) convertView.findViewById(R.id.comment_item_content);
            holder.ratingView = (RatingBar) convertView.findViewById(R.id.comment_item_rating);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        //设置姓名
        if (!TextUtils.isEmpty(item.getUserName())) {
            // TextUtils.isEmpty treats null and an empty string alike, so both show the
            // anonymous-user label.
            holder.userNameView.setText(item.getUserName());
        } else {
            holder.userNameView.setText("匿名用户");
        }

        holder.timeView.setText(item.getEvaTime());
        // Passing expandStates with the position lets the view restore this row's own expanded
        // state, not the state of the row the reused view showed before.
        holder.contentView.setText(item.getCommContent(), expandStates, position);
        double rating = item.getEvalScore();

        // The double score is narrowed to float, the type RatingBar takes.
        holder.ratingView.setRating((float) rating);
        return convertView;
    }


    private ArrayList<NewTeacherCommentDetailData> items;
    private Context context;
    //记录文本缩进状态
    private final SparseBooleanArray expandStates;
}
