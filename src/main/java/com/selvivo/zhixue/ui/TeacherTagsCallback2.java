/*
 * Retrofit callback that fills the teacher detail score and tag area. It shows the evaluation
 * score as text and on the rating bar, then builds one styled TextView per label. It wraps those
 * views into horizontal rows that fit the content layout's current width. An empty label list
 * hides the content layout and the divider, and errors show a toast with the server message or a
 * fallback text.
 */
package com.selvivo.zhixue.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.newbean.NewTeacherTagsBean;
import com.selvivo.zhixue.bean.newbean.NewTeacherTagsLabel;
import com.selvivo.zhixue.helper.DensityUtil;
import com.selvivo.zhixue.view.ToastUtil;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class TeacherTagsCallback2 implements Callback {

    final NewTeacherDetailActivity activity;

    TeacherTagsCallback2(NewTeacherDetailActivity activity) {
        this.activity = activity;
    }

    public void showTeacherTags(NewTeacherTagsBean bean, Response response) {
        if (bean != null && bean.getRet() == 0) {
            // 教师评分：
            double score = bean.getData().getScore().getEvalScore();
            activity.ratingText.setText(score + "");
            activity.ratingBar.setRating((float) score);

            // 教师标签：
            ArrayList<NewTeacherTagsLabel> labels = bean.getData().getLabel();
            ArrayList<TextView> labelList = new ArrayList<TextView>();

            if (labels.size() == 0) {
                activity.contentLayout.setVisibility(View.GONE);
                activity.dividerView.setVisibility(View.GONE);
            } else {
                // Shared by every tag: each is 16.67 dp tall with a 6.66 dp right margin, and the
                // same gap is added to the width sum below.
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx(activity, 16.67f));
                textParams.setMargins(0, 0, DensityUtil.dpToPx(activity, 6.66f), 0);
                // Each row spans the parent width, with 3.33 dp above and below.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, DensityUtil.dpToPx(activity, 3.33f), 0, DensityUtil.dpToPx(activity, 3.33f));
                int paddingValue = DensityUtil.dpToPx(activity, 5);
                for (NewTeacherTagsLabel label : labels) {
                    TextView labelView = new TextView(activity);
                    labelView.setLayoutParams(textParams);
                    labelView.setText(label.getLabelName() + "(" + label.getNum() + ")");
                    labelView.setTextColor(activity.getResources().getColor(R.color.general_text_color));
                    labelView.setBackgroundResource(R.drawable.shape_teacher_tag_label);
                    labelView.setTextSize(10f);
                    labelView.setSingleLine(true);
                    labelView.setGravity(Gravity.CENTER);
                    labelView.setPadding(paddingValue, 0, paddingValue, 0);
                    labelView.setPadding(paddingValue, 0, paddingValue, 0);
                    labelList.add(labelView);
                }
                // 按可用宽度将标签分行排列
                LinearLayout container = null;
                // This reads the laid-out width, so the content layout must already be measured. A
                // width of 0 puts each tag in its own row.
                int maxWidth = activity.contentLayout.getWidth();
                int currentWidth = 0;
                for (int i = 0; i < labelList.size(); i++) {
                    if (currentWidth == 0) {
                        container = new LinearLayout(activity);
                        container.setLayoutParams(layoutParams);
                        container.setOrientation(LinearLayout.HORIZONTAL);
                    }
                    labelList.get(i).measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    // The width counted is the tag's natural width plus the 6.66 dp gap.
                    currentWidth += labelList.get(i).getMeasuredWidth() + DensityUtil.dpToPx(activity, 6.66f);
                    // An empty row always takes the tag, so a tag wider than the row still gets a
                    // line of its own instead of being retried forever.
                    if (currentWidth < maxWidth || container.getChildCount() == 0) {
                        container.addView(labelList.get(i));
                    } else {
                        // When a row is full, the row is added, the width is reset and i is
                        // stepped back, so the same tag is retried in a fresh row. For example,
                        // with a max of 300 and tag widths of 120, 120 and 90 including the gap,
                        // the sums are 120 and 240, then 330 overflows. That gives a row of two
                        // tags and a row of one.
                        activity.contentLayout.addView(container);
                        currentWidth = 0;
                        i--;
                    }
                    // The last tag triggers adding the final row, since no later overflow would
                    // add it.
                    if (i == labelList.size() - 1) {
                        activity.contentLayout.addView(container);
                    }
                }
            }

        } else if (bean != null && !TextUtils.isEmpty(bean.getErrmsg())) {
            ToastUtil.show(bean.getErrmsg());
        } else {
            ToastUtil.show("教师价格获取失败");
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ToastUtil.show("教师价格获取失败");
    }

    @Override
    public void success(Object o, Response response) {
        showTeacherTags((NewTeacherTagsBean) o, response);
    }
}
