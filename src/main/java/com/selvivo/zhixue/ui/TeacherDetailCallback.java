/*
 * Fills the teacher detail screen from one detail response. On ret 0 it stores the data in
 * teacherDetail and writes the header, profile, expert-course and badge views. It also attaches
 * the share and course listeners, which read teacherDetail later through this callback's activity
 * field. Finally it starts four follow-up loads keyed by the teacher's user ID.
 */
package com.selvivo.zhixue.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.newbean.NewTeacherDetailBean;
import com.selvivo.zhixue.helper.DensityUtil;
import com.selvivo.zhixue.view.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class TeacherDetailCallback implements Callback {

    final NewTeacherDetailActivity activity;

    TeacherDetailCallback(NewTeacherDetailActivity activity) {
        this.activity = activity;
    }

    public void handleTeacherDetail(NewTeacherDetailBean result, Response response) {
        if (result != null) {
            if (result.getRet() == 0) {
                // A ret of 0 with null data leaves teacherDetail null and skips every view update
                // and follow-up load, without any toast.
                activity.teacherDetail = result.getData();
                if (activity.teacherDetail != null) {
                    // A nonempty collId marks the teacher as already collected and swaps in the
                    // collected button image.
                    if (!TextUtils.isEmpty(activity.teacherDetail.getCollId())) {
                        activity.avatarImage.setImageResource(R.drawable.btn_pushcollected_selector);
                        activity.isCollected = true;
                    }
                    // 分享信息
                    activity.topLayout.setVisibility(View.VISIBLE);
                    activity.topLayout.setOnClickListener(new ShareOnClickListener(TeacherDetailCallback.this));
                    activity.teacherTagLayout.setText("答题：" + activity.teacherDetail.getAnswercount() + "道");
                    // The pattern multiplies by 100 and keeps two decimals, so 0.1234 shows as
                    // 12.34% and 1 shows as 100.00%.
                    DecimalFormat decimalFormat = new DecimalFormat("#0.00%");
                    String rate = decimalFormat.format(activity.teacherDetail.getR());
                    activity.subjectText.setText("采纳率：" + rate);
                    if (!TextUtils.isEmpty(activity.teacherDetail.getUserImage())) {
                        activity.avatarBlurView.setImageURI(Uri.parse(activity.teacherDetail.getUserImage()));
                    } else {
                        activity.avatarBlurView.setImageURI(Uri.parse("res:///" + R.drawable.default_icon));
                    }
                    activity.nameText.setText(activity.teacherDetail.getRealName());
                    // The description block is shown whenever userInfo is non-null, even when it
                    // is an empty string.
                    if (activity.teacherDetail.getUserInfo() != null) {
                        activity.descriptionView.setText(activity.teacherDetail.getUserInfo());
                        activity.factorLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.factorLayout.setVisibility(View.GONE);
                    }
                    // The teachId kept in lastClickTime is what ReserveOnClickListener checks and
                    // sends as the teacherid extra.
                    activity.lastClickTime = activity.teacherDetail.getTeachId();
                    // 设置基本信息
                    activity.scoreOneText.setText(activity.teacherDetail.getRealName());
                    // A userSex of 0 shows the male label; every other value shows female.
                    if (activity.teacherDetail.getUserSex() == 0) {
                        activity.scoreTwoText.setText("男");
                    } else {
                        activity.scoreTwoText.setText("女");
                    }
                    activity.scoreThreeText.setText(activity.teacherDetail.getSchName());
                    // The first expert course fills the fixed starImage and countText views. Each
                    // further course inflates its own row into countLayout, so a list of three
                    // courses adds two rows.
                    if (activity.teacherDetail.getExpertCourse() == null || activity.teacherDetail.getExpertCourse().size() <= 0) {
                        activity.scoreLayout.setVisibility(View.GONE);
                    } else {
                        activity.scoreLayout.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(activity.teacherDetail.getExpertCourse().get(0).getCourImage(), activity.starImage);
                        activity.countText.setText(activity.teacherDetail.getExpertCourse().get(0).getDesc());
                        // countLayout is not cleared here, so new rows are added after whatever
                        // children it already holds.
                        for(int i = 1;i < activity.teacherDetail.getExpertCourse().size();i++) {
                            View itemView = LayoutInflater.from(activity).inflate(R.layout.layout_teacher_expert_item, null);
                            ImageView imageView = (ImageView) itemView.findViewById(R.id.expert_image);
                            TextView textView = (TextView) itemView.findViewById(R.id.expert_name);
                            ImageLoader.getInstance().displayImage(activity.teacherDetail.getExpertCourse().get(i).getCourImage(), imageView);
                            textView.setText(activity.teacherDetail.getExpertCourse().get(i).getDesc());
                            activity.countLayout.addView(itemView);
                        }
                    }
                    activity.priceText.setText("已授课" + activity.teacherDetail.getDealTimes() + "小时");
                    String iconType = activity.teacherDetail.getIconType();
                    int iconCount = activity.teacherDetail.getIconCount();
                    // iconType must be non-null because equals is called on it. An unrecognised
                    // type leaves iconRes at 0, so the badge views get no background.
                    int iconRes = 0;
                    if(iconType.equals("crown")) {
                        iconRes = R.drawable.tag_crown;
                    } else if(iconType.equals("diamond")) {
                        iconRes = R.drawable.tag_diamond;
                    } else if(iconType.equals("star")) {
                        iconRes = R.drawable.tag_star;
                    } else if(iconType.equals("goldCrown")) {
                        iconRes = R.drawable.tag_goldcrown;
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // One shared params object gives each badge a 2 dp right margin. For example,
                    // iconType "star" with iconCount 3 adds three star images to tagLayout.
                    params.setMargins(0, 0, DensityUtil.dpToPx(activity, 2), 0);
                    // An iconCount of 0 or less adds no badges.
                    for(int i = 0;i < iconCount;i++) {
                        ImageView imageView = new ImageView(activity);
                        imageView.setLayoutParams(params);
                        imageView.setBackgroundResource(iconRes);
                        activity.tagLayout.addView(imageView);
                    }
                    // Only isOpenMobile 1 shows shareImage and wires it to load the teacher's
                    // courses; any other value hides it.
                    if(activity.teacherDetail.getIsOpenMobile() == 1) {
                        activity.shareImage.setVisibility(View.VISIBLE);
                        activity.teacherDetail.getUserMobile();
                        activity.shareImage.setOnClickListener(new MobileOnClickListener(TeacherDetailCallback.this));
                    } else {
                        activity.shareImage.setVisibility(View.GONE);
                    }
                    // The four follow-up requests all start here, after teacherDetail is set, and
                    // each uses the user ID rather than teachId.
                    activity.loadTeacherComments(activity.teacherDetail.getUserId());
                    activity.loadTeacherReviews(activity.teacherDetail.getUserId());
                    activity.loadTeacherScores(activity.teacherDetail.getUserId());
                    activity.loadReviewPage(activity.teacherDetail.getUserId());
                }
            } else {
                // Concatenating with an empty string turns a null errmsg into the text "null"
                // instead of passing null to the toast.
                ToastUtil.show("" + result.getErrmsg());
            }
        } else {
            ToastUtil.show("教师详情数据解析失败");
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ToastUtil.show("教师详情加载失败");
    }

    @Override
    public void success(Object o, Response response) {
        handleTeacherDetail((NewTeacherDetailBean) o, response);
    }
}
