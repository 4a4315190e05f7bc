/*
 * Binds a ranked list of teachers into RecyclerView rows: name, avatar, school, price, hours
 * taught, gender, level icons, coach names, course images and an optional promotion label. Layout
 * parameters for the views built at bind time are created once in the constructor and shared by
 * every row. The list is held by reference; the click, long-click and cancel-favorite handlers
 * read it through each holder, and the cancel callback removes entries from it directly.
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
import com.selvivo.zhixue.helper.DensityUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class TeacherRankAdapter extends RecyclerView.Adapter{
    /**
     * The row listeners read this list through the holder's owner, and removing from it must be
     * followed by a notify call.
     */
    ArrayList<PaihangDataBean> teachers;
    Context context;
    private Activity activity;
    LinearLayout.LayoutParams tagLayout, textLayout, dividerLayout, imageLayout;

    /**
     * Sizes are converted from dp once here, and the same LayoutParams objects are reused for
     * every icon, coach label, divider and course image added in onBindViewHolder.
     */
    public TeacherRankAdapter(ArrayList<PaihangDataBean> teachers, Context context, Activity activity) {
        this.teachers = teachers;
        this.context = context;
        this.activity = activity;
        int margin = DensityUtil.dpToPx(context, 2.33f);
        int smallMargin = DensityUtil.dpToPx(context, 6.66f);
        tagLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A thin vertical divider, 0.33dp wide and 10dp tall with 6.66dp on each side, placed
        // between coach names.
        dividerLayout = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 0.33f), DensityUtil.dpToPx(context, 10f));
        // Course images get a fixed 33.33 by 16.66 dp box with 6.66dp on the right.
        imageLayout = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 33.33f), DensityUtil.dpToPx(context, 16.66f));
        tagLayout.setMargins(0, 0, margin, 0);
        dividerLayout.setMargins(smallMargin, 0, smallMargin, 0);
        imageLayout.setMargins(0, 0, smallMargin, 0);
    }

    /**
     * Inflates the teacher row with the parent supplying layout params but without attaching it,
     * as RecyclerView requires. The row is wrapped in a holder that also installs the click
     * listeners.
     */
    public TeacherRankViewHolder createTeacherViewHolder(ViewGroup parent, int viewType){
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_item_layout, parent, false);
        TeacherRankViewHolder viewHolder = new TeacherRankViewHolder(this, convertView);

        return viewHolder;
    };

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every field is set on each bind, including the empty and hidden cases, because holders
        // are recycled and keep the last item's values.
        final PaihangDataBean bean = teachers.get(position);
        ((TeacherRankViewHolder)holder).getNameView().setText(bean.getRealName());
        String url = teachers.get(position).getUserImage();
        if (!TextUtils.isEmpty(url)){
            Uri uri = Uri.parse(url);
            ((TeacherRankViewHolder)holder).getAvatarView().setImageURI(uri);
        } else {
            ((TeacherRankViewHolder)holder).getAvatarView().setImageURI(Uri.parse("res:///" + R.drawable.user_pic));
        }

        ((TeacherRankViewHolder)holder).getSchoolView().setText(bean.getSchName());
        ((TeacherRankViewHolder)holder).getPriceView().setText(bean.getTeacherPrice() + "元/时");
        ((TeacherRankViewHolder)holder).getDealTimesView().setText("已授课：" + bean.getDealTimes() + "小时");
        // Only sex values 0 and 1 set a gender text; any other value clears it.
        if (bean.getUserSex() == 0){
            ((TeacherRankViewHolder)holder).getGenderView().setText("男");
        } else if (bean.getUserSex() == 1){
            ((TeacherRankViewHolder)holder).getGenderView().setText("女");
        } else {
            ((TeacherRankViewHolder)holder).getGenderView().setText("");
        }

        // Children from the previous bind are cleared first, or a recycled row would keep stacking
        // icons; the count check just skips the call on an empty layout.
        if (((TeacherRankViewHolder)holder).getIconLayout().getChildCount() > 0){
            ((TeacherRankViewHolder)holder).getIconLayout().removeAllViews();
        }
        String tagType = bean.getIconType();
        int iconCount = bean.getIconCount();
        // drawable ids of the level icons
        int iconResource = 0;
        // An unmatched icon type leaves iconResource at 0, so the loop still adds iconCount views
        // but with no background.
        if (tagType.equals("crown")){
            iconResource = 2130837699;
        } else if (tagType.equals("diamond")){
            iconResource = 2130837696;
        } else if (tagType.equals("star")){
            iconResource = 2130837698;
        }  else if (tagType.equals("goldCrown")){
            iconResource = 2130837697;
        }
        // For example, type star with count 3 adds three icon views, each with the small right
        // margin from tagLayout; a count of 0 or less adds none.
        for (int i = 0; i < iconCount; i ++){
            ImageView tagView = new ImageView(context);
            tagView.setLayoutParams(tagLayout);
            tagView.setBackgroundResource(iconResource);
            ((TeacherRankViewHolder)holder).getIconLayout().addView(tagView);
        }

        if (((TeacherRankViewHolder)holder).getCoachLayout().getChildCount() > 0){
            ((TeacherRankViewHolder)holder).getCoachLayout().removeAllViews();
        }
        // Coach names are comma separated: "A,B,C" gives three grey 12sp labels with a divider
        // after each of the first two, shown as A | B | C.
        if (!TextUtils.isEmpty(bean.getCoachName())){
            String[] coaches = bean.getCoachName().split(",");
            for (int i = 0; i < coaches.length; i++){
                TextView textView = new TextView(context);
                textView.setLayoutParams(tagLayout);
                textView.setText(coaches[i]);
                textView.setTextSize(12);
                textView.setTextColor(context.getResources().getColor(R.color.light_gray));
                ((TeacherRankViewHolder)holder).getCoachLayout().addView(textView);
                // Skipping the last index keeps a divider from trailing the final name.
                if (i != coaches.length - 1){
                    View middleView = new View(context);
                    middleView.setLayoutParams(dividerLayout);
                    middleView.setBackgroundColor(context.getResources().getColor(R.color.borderColor));
                    ((TeacherRankViewHolder)holder).getCoachLayout().addView(middleView);
                }
            }
        }
        if (((TeacherRankViewHolder)holder).getCourseLayout().getChildCount() > 0){
            ((TeacherRankViewHolder)holder).getCourseLayout().removeAllViews();
        }
        // Each comma-separated entry is taken as an image URI and loaded into its own Fresco view,
        // stretched with FIT_XY to the fixed box.
        if (!TextUtils.isEmpty(bean.getCourName())){
            String[] courses = bean.getCourName().split(",");
            for (String course : courses){
                SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
                simpleDraweeView.setLayoutParams(imageLayout);
                simpleDraweeView.setImageURI(Uri.parse(course));
                simpleDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                ((TeacherRankViewHolder)holder).getCourseLayout().addView(simpleDraweeView);
            }
        }
        // Both branches set visibility, so a reused row never shows a stale promotion label.
        if (TextUtils.isEmpty(bean.getPromoteName())){
            ((TeacherRankViewHolder)holder).getPromoteView().setVisibility(View.GONE);
        } else {
            ((TeacherRankViewHolder)holder).getPromoteView().setVisibility(View.VISIBLE);
            ((TeacherRankViewHolder)holder).getPromoteView().setText(bean.getPromoteName());
        }
    }

    /**
     * The viewType is not used; every row has the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createTeacherViewHolder(parent, viewType);
    }
}
