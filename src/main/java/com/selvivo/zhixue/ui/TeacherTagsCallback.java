/*
 * Fills the teacher header on the comment screen with the overall score, three ratings and the
 * evaluation tags. Each tag becomes a small single-line TextView. The tags are then measured and
 * packed into horizontal rows whose summed width stays under ratingLayout's current width. Both
 * success and failure first stop the refresh spinner.
 */
package com.selvivo.zhixue.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.newbean.NewTeacherScoreData;
import com.selvivo.zhixue.bean.newbean.NewTeacherTagsBean;
import com.selvivo.zhixue.bean.newbean.NewTeacherTagsLabel;
import com.selvivo.zhixue.helper.DensityUtil;
import com.selvivo.zhixue.view.ToastUtil;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class TeacherTagsCallback implements Callback<NewTeacherTagsBean> {
    final NewCommentListActivity activity;
    TeacherTagsCallback(NewCommentListActivity newCommentListActivity) {
        activity = newCommentListActivity;
    }
    @Override
    public void success(NewTeacherTagsBean newTeacherTagsBean, Response response) {
        activity.refreshLayout.setRefreshing(false);
        handleTeacherTags(newTeacherTagsBean, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.refreshLayout.setRefreshing(false);
        ToastUtil.show("头数据获取失败");
    }

    private void handleTeacherTags(NewTeacherTagsBean newTeacherTagsBean, Response response){
        if(newTeacherTagsBean != null){
            if(newTeacherTagsBean.getRet() == 0){
                //设置评分星标及评分
                NewTeacherScoreData score = newTeacherTagsBean.getData().getScore();
                activity.countText.setText(score.getEvalScore() + "");
                activity.teachingRating.setRating((float) score.getProfessional());
                activity.contentRating.setRating((float) score.getCommunicate());
                activity.attitudeRating.setRating((float) score.getKeepTime());
                /**
                 * 绘制评价标签
                 */
                ArrayList<NewTeacherTagsLabel> tags = newTeacherTagsBean.getData().getLabel();
                ArrayList<TextView> tagViews = new ArrayList<TextView>();
                // One params object is shared by all tags and another by all rows; sizes are given
                // in dp and converted to pixels.
                LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx(activity, 16.67f));
                tagParams.setMargins(0, 0, DensityUtil.dpToPx(activity, 6.66f), 0);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                rowParams.setMargins(0, DensityUtil.dpToPx(activity, 3.33f), 0, DensityUtil.dpToPx(activity, 3.33f));
                int gap = DensityUtil.dpToPx(activity, 5.0f);
                for(NewTeacherTagsLabel label : tags){
                    TextView tagView = new TextView(activity);
                    tagView.setLayoutParams(tagParams);
                    tagView.setText(label.getLabelName() + "(" + label.getNum() + ")");
                    tagView.setTextColor(activity.getResources().getColor(R.color.blue_color));
                    tagView.setBackgroundResource(R.drawable.teacher_blue_tag_text_view_bg);
                    tagView.setTextSize(10);
                    tagView.setSingleLine(true);
                    tagView.setGravity(Gravity.CENTER);
                    tagView.setPadding(gap, 0, gap, 0);
                    tagView.setPadding(gap, 0, gap, 0);
                    tagViews.add(tagView);
                }
                LinearLayout rowView = null;
                // The width is read when the reply arrives, so ratingLayout must already be laid
                // out; a width of 0 puts each tag on its own row.
                int maxWidth = activity.ratingLayout.getWidth();
                int viewWidth = 0;
                for(int i=0;i<tagViews.size();i++){
                    // A running width of 0 marks the start of a row, so a new row layout is
                    // created.
                    if(viewWidth == 0){
                        rowView = new LinearLayout(activity);
                        rowView.setLayoutParams(rowParams);
                        rowView.setOrientation(LinearLayout.HORIZONTAL);
                    }
                    tagViews.get(i).measure(0, 0);
                    // The running width counts each tag's measured width plus its 6.66dp right
                    // margin.
                    viewWidth += tagViews.get(i).getMeasuredWidth() + DensityUtil.dpToPx(activity, 6.66f);
                    // A tag that doesn't fit adds the current row to ratingLayout, and i-- retries
                    // the same tag on a fresh row. An empty row takes any tag, so an overlong tag
                    // gets a row of its own. For example, with maxWidth 300 and widths of 120, 150
                    // and 100 including margins, the running width goes 120, then 270, then 370,
                    // so the third tag moves down.
                    if(viewWidth < maxWidth || rowView.getChildCount() == 0){
                        rowView.addView(tagViews.get(i));
                    }else{
                        viewWidth = 0;
                        activity.ratingLayout.addView(rowView);
                        i--;
                    }
                    // The row holding the last tag is added here. After a wrap, i has just been
                    // decremented, so the row is not added twice.
                    if(i == tagViews.size() - 1){
                        activity.ratingLayout.addView(rowView);
                    }
                }
            }else{
                // Error replies with an empty errmsg are dropped silently.
                if(!TextUtils.isEmpty(newTeacherTagsBean.getErrmsg())){
                    ToastUtil.show(newTeacherTagsBean.getErrmsg());
                }
            }
        }else{
            ToastUtil.show("头数据解析失败");
        }
    }
}
