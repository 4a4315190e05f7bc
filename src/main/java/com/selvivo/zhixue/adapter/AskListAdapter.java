/*
 * Builds each row of a question list from an AskBean, reusing row views through an AskViewCache
 * stored as the view tag. getItemView inflates item_ask only when there is no row to recycle,
 * looks up every child view once, and then rebinds all of them for the item at the given position.
 * Because rows are reused, each visibility, click and image state is set on both sides of every
 * branch, so nothing carries over from the item the row showed before. Taps are handled by small
 * listener classes that get this adapter plus the item or the row position.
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

public class AskListAdapter extends BaseListAdapter<AskBean> {

    /**
     * Package-visible callback set through setListener; it stays null until that is called.
     */
    AskPositionCallback listener;

    private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

    private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions =
            new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.default_avatar)
                    .showImageOnFail(R.drawable.default_avatar)
                    .build();

    public AskListAdapter(ArrayList<AskBean> items, Context context) {
        super(items, context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        AskViewCache cache;

        // A null convertView means there is no row to recycle: inflate the layout, resolve each
        // child once and store the cache as the tag, so later binds of a recycled row skip the
        // findViewById lookups.
        if (convertView == null) {
            cache = new AskViewCache(this);
            convertView = inflater.inflate(R.layout.item_ask, null);
            cache.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.item_ask_avatar);
            cache.titleView = (TextView) convertView.findViewById(R.id.item_ask_title);

            cache.thumbView = (SimpleDraweeView) convertView.findViewById(R.id.item_ask_thumb);

            cache.subtitleView = (TextView) convertView.findViewById(R.id.item_ask_subtitle);
            cache.timeView = (TextView) convertView.findViewById(R.id.item_ask_time);
            cache.contentView = (TextView) convertView.findViewById(R.id.item_ask_content);
            cache.statusView = (TextView) convertView.findViewById(R.id.item_ask_status);
            cache.extraView = (TextView) convertView.findViewById(R.id.item_ask_extra);
            cache.countView = (TextView) convertView.findViewById(R.id.item_ask_count);
            cache.leftIcon = (ImageView) convertView.findViewById(R.id.item_ask_left_icon);
            cache.rightIcon = (ImageView) convertView.findViewById(R.id.item_ask_icon);
            cache.divider = convertView.findViewById(R.id.item_ask_divider);
            convertView.setTag(cache);
        } else {
            cache = (AskViewCache) convertView.getTag();
        }

        // list and inflater come from BaseListAdapter; position must fall within list.
        final AskBean askItem = list.get(position);

        // Only the exact string "Y" shows the left icon; null or any other value hides it.
        if ("Y".equals(askItem.getIsAccept())) {
            cache.leftIcon.setVisibility(View.VISIBLE);
        } else {
            cache.leftIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(askItem.getUserImage())) {
            cache.avatarView.setImageURI(Uri.parse(askItem.getUserImage()));
        } else {
            cache.avatarView.setImageURI(Uri.parse("res:///" + R.drawable.defaultavatar));
        }

        // Only "pic" items get a thumbnail and a click handler. For other items the image is
        // cleared and the listener removed, and clickable is turned off afterwards so the recycled
        // thumbnail stops reacting to taps.
        if ("pic".equals(askItem.getContentType())) {
            if (!TextUtils.isEmpty(askItem.getThumbFileName())) {
                cache.thumbView.setImageURI(Uri.parse(askItem.getThumbFileName()));
            } else {
                cache.thumbView.setImageURI(Uri.parse("res:///" + R.drawable.defaultavatar));
            }
            cache.thumbView.setOnClickListener(new AskPhotoClickListener(this, askItem));
        } else {
            cache.thumbView.setImageURI((Uri) null);
            cache.thumbView.setOnClickListener(null);
            cache.thumbView.setClickable(false);
        }

        // The subtitle is shown only when the title is null or empty.
        if (!TextUtils.isEmpty(askItem.getTitle())) {
            cache.subtitleView.setVisibility(View.GONE);
        } else {
            cache.subtitleView.setVisibility(View.VISIBLE);
        }

        // Only items whose isTeacher value is exactly 1 get a blue, clickable name and avatar; any
        // other value makes the name black and both views unclickable.
        if (askItem.getIsTeacher() == 1) {
            cache.titleView.setClickable(true);
            cache.avatarView.setClickable(true);
            cache.titleView.setTextColor(context.getResources().getColor(R.color.tx_blue));
            cache.titleView.setOnClickListener(new AnswerTeacherClickListener(this, askItem));
            cache.avatarView.setOnClickListener(new AskClickListener(this, askItem));
        } else {
            cache.titleView.setTextColor(context.getResources().getColor(R.color.tx_black));
            cache.titleView.setClickable(false);
            cache.avatarView.setClickable(false);
        }

        // This listener takes the row position rather than the item, so it is rebuilt on every
        // bind to match the position the recycled row now has.
        cache.rightIcon.setOnClickListener(new AskPositionClickListener(this, position));

        // The divider is visible only when both the grade name and the course name are non-empty;
        // it is hidden if either one is null or "".
        if (!TextUtils.isEmpty(askItem.getRefGradeName()) && !TextUtils.isEmpty(askItem.getRefCourName())) {
            cache.divider.setVisibility(View.VISIBLE);
        } else {
            cache.divider.setVisibility(View.GONE);
        }

        // Text is set after all the visibility choices. The answer count gets the 回答 suffix, so 3
        // becomes "3回答", and the point value is turned into text by appending an empty string.
        cache.titleView.setText(askItem.getRefUserName());
        cache.timeView.setText(askItem.getRefGradeName());
        cache.contentView.setText(askItem.getRefCourName());
        cache.statusView.setText(askItem.getInputDate());
        cache.extraView.setText(askItem.getAnswerCount() + "回答");
        cache.countView.setText(askItem.getPoint() + "");

        return convertView;
    }

    /**
     * Replaces the stored callback; passing null clears it.
     */
    public void setListener(AskPositionCallback listener) {
        this.listener = listener;
    }
}
