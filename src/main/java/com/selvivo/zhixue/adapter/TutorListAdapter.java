/*
 * Binds tutors into RecyclerView rows using the teacher row layout wrapped in a TeacherRankHolder.
 * Each row shows name, avatar, school, distance, price, hours taught, gender, level icons,
 * coaches, course images loaded with Universal Image Loader, and a promotion label. The adapter
 * can be built for an activity or a fragment, and each constructor sets only one of them.
 */
package com.selvivo.zhixue.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.PaihangDataBean;
import com.selvivo.zhixue.fragment.NewTutorListFragment;
import com.selvivo.zhixue.helper.DensityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class TutorListAdapter extends RecyclerView.Adapter{
    /**
     * Stored by reference; the adapter reads it on every count and bind.
     */
    ArrayList<PaihangDataBean> teachers;
    Context context;
    Activity activity;
    NewTutorListFragment fragment;
    LinearLayout.LayoutParams tagLayout, textLayout, dividerLayout, imageLayout;

    /**
     * Activity variant: it leaves fragment null and gives course images a fixed 33.33dp width.
     */
    public TutorListAdapter(ArrayList<PaihangDataBean> teachers, Context context, Activity activity) {
        this.teachers = teachers;
        this.context = context;
        this.activity = activity;
        int margin = DensityUtil.dpToPx(context, 2.33f);
        int smallMargin = DensityUtil.dpToPx(context, 6.66f);
        tagLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dividerLayout = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 0.33f), DensityUtil.dpToPx(context, 10f));
        imageLayout = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 33.33f), DensityUtil.dpToPx(context, 16.66f));
        tagLayout.setMargins(0, 0, margin, 0);
        dividerLayout.setMargins(smallMargin, 0, smallMargin, 0);
        imageLayout.setMargins(0, 0, smallMargin, 0);
    }

    /**
     * Fragment variant: it leaves activity null and sizes course images to their content width at
     * 16.66dp tall.
     */
    public TutorListAdapter(ArrayList<PaihangDataBean> teachers, Context context, NewTutorListFragment fragment) {
        this.teachers = teachers;
        this.context = context;
        this.fragment = fragment;
        int margin = DensityUtil.dpToPx(context, 2.33f);
        int smallMargin = DensityUtil.dpToPx(context, 6.66f);
        tagLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dividerLayout = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 0.33f), DensityUtil.dpToPx(context, 10f));
        imageLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx(context, 16.66f));
        tagLayout.setMargins(0, 0, margin, 0);
        dividerLayout.setMargins(smallMargin, 0, smallMargin, 0);
        imageLayout.setMargins(0, 0, smallMargin, 0);
    }

    /**
     * Inflates the teacher row layout without attaching it and wraps it in a TeacherRankHolder.
     */
    public TeacherRankHolder createTeacherViewHolder(ViewGroup parent, int viewType){
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_item_layout, parent, false);
        TeacherRankHolder viewHolder = new TeacherRankHolder(this, convertView);

        return viewHolder;
    };

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every field is reset on each bind because holders are recycled.
        final PaihangDataBean bean = teachers.get(position);
        ((TeacherRankHolder)holder).getNameView().setText(bean.getRealName());
        String url = teachers.get(position).getUserImage();
        if (!TextUtils.isEmpty(url)){
            Uri uri = Uri.parse(url);
            ((TeacherRankHolder)holder).getAvatarView().setImageURI(uri);
        } else {
            ((TeacherRankHolder)holder).getAvatarView().setImageURI(Uri.parse("res:///" + R.drawable.user_pic));
        }
        ((TeacherRankHolder)holder).getSchoolView().setText(bean.getSchName());
        // The literal unknown marker is shown as it stands, and any other distance gets a km
        // suffix, so "3.2" shows as 3.2km; the distance must not be null here.
        if (bean.getDistance().equals("未知")){
            ((TeacherRankHolder)holder).getLevelView().setText(bean.getDistance());
        } else {
            ((TeacherRankHolder)holder).getLevelView().setText(bean.getDistance() + "km");
        }
        ((TeacherRankHolder)holder).getTagView().setText(bean.getTeacherPrice() + "元/时");
        ((TeacherRankHolder)holder).getCountView().setText("已授课：" + bean.getDealTimes() + "小时");
        // Only sex values 0 and 1 set the gender text; other values clear it.
        if (bean.getUserSex() == 0){
            ((TeacherRankHolder)holder).getGenderView().setText("男");
        } else if (bean.getUserSex() == 1){
            ((TeacherRankHolder)holder).getGenderView().setText("女");
        } else {
            ((TeacherRankHolder)holder).getGenderView().setText("");
        }
        // Old icons are removed before new ones are added, so recycled rows don't accumulate them.
        if (((TeacherRankHolder)holder).getRightBox().getChildCount() > 0){
            ((TeacherRankHolder)holder).getRightBox().removeAllViews();
        }
        String tagType = bean.getIconType();
        int iconCount = bean.getIconCount();
        // drawable ids of the level icons
        int iconResource = 0;
        // The icon type must be non-null; any other type keeps iconResource at 0, so the icon
        // views added below get no background.
        if (tagType.equals("crown")){
            iconResource = 2130837699;
        } else if (tagType.equals("diamond")){
            iconResource = 2130837696;
        } else if (tagType.equals("star")){
            iconResource = 2130837698;
        }  else if (tagType.equals("goldCrown")){
            iconResource = 2130837697;
        }
        // Adds iconCount views: diamond with 2 shows two diamond icons, and 0 or a negative count
        // adds none.
        for (int i = 0; i < iconCount; i ++){
            ImageView tagView = new ImageView(context);
            tagView.setLayoutParams(tagLayout);
            tagView.setBackgroundResource(iconResource);
            ((TeacherRankHolder)holder).getRightBox().addView(tagView);
        }

        // Coach names split on commas: "A,B" gives two grey 12sp labels with one divider between
        // them.
        if (((TeacherRankHolder)holder).getLeftBox().getChildCount() > 0){
            ((TeacherRankHolder)holder).getLeftBox().removeAllViews();
        }
        if (!TextUtils.isEmpty(bean.getCoachName())){
            String[] coaches = bean.getCoachName().split(",");
            for (int i = 0; i < coaches.length; i++){
                TextView textView = new TextView(context);
                textView.setLayoutParams(tagLayout);
                textView.setText(coaches[i]);
                textView.setTextSize(12);
                textView.setTextColor(context.getResources().getColor(R.color.light_gray));
                ((TeacherRankHolder)holder).getLeftBox().addView(textView);
                // The last name gets no divider after it.
                if (i != coaches.length - 1){
                    View middleView = new View(context);
                    middleView.setLayoutParams(dividerLayout);
                    middleView.setBackgroundColor(context.getResources().getColor(R.color.borderColor));
                    ((TeacherRankHolder)holder).getLeftBox().addView(middleView);
                }
            }
        }
        if (((TeacherRankHolder)holder).getTagBox().getChildCount() > 0){
            ((TeacherRankHolder)holder).getTagBox().removeAllViews();
        }
        // Each comma-separated entry is a URL handed to the image loader, which fills the view
        // asynchronously; FIT_XY stretches the image to the view's bounds.
        if (!TextUtils.isEmpty(bean.getCourName())){
            String[] courses = bean.getCourName().split(",");
            for (String course : courses){
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(imageLayout);
                ImageLoader.getInstance().displayImage(course, imageView);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ((TeacherRankHolder)holder).getTagBox().addView(imageView);
            }
        }
        // Visibility is set in both branches, so recycled rows don't keep a previous promotion
        // label.
        if (TextUtils.isEmpty(bean.getPromoteName())){
            ((TeacherRankHolder)holder).getRankView().setVisibility(View.GONE);
        } else {
            ((TeacherRankHolder)holder).getRankView().setVisibility(View.VISIBLE);
            ((TeacherRankHolder)holder). getRankView().setText(bean.getPromoteName());
        }
    }

    /**
     * viewType is ignored; all rows share one layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createTeacherViewHolder(parent, viewType);
    }
}
