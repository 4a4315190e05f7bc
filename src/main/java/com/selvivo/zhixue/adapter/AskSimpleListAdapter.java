/*
 * Binds a flat list of questions to summary rows showing avatar, author, optional thumbnail and
 * title, date, grade and course, answer count and points. getItemView reuses rows through an
 * AskSimpleViewHolder, and tapping a thumbnail opens the full image through
 * ShowAnswerPhotoClickListener. updateData replaces the list, treating null as empty, and
 * refreshes.
 */
package com.selvivo.zhixue.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivo.zhixue.bean.AskBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AskSimpleListAdapter extends BaseListAdapter<AskBean> {
	private ImageLoader imageLoader;
	private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;
	private ArrayList<AskBean> asks;

	public AskSimpleListAdapter(ArrayList<AskBean> asks, Context context) {
		super(asks, context);
		this.asks = asks;
		imageLoader = ImageLoader.getInstance();
		displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageForEmptyUri(2130837646)
				.showImageOnFail(2130837646)
				.build();
		// setAsks turns a null list into an empty one, so getCount and getItemView never see null.
		setAsks(asks);
	}
	
	private void setAsks(ArrayList<AskBean> asks) {
		if (asks != null) {
			this.asks = asks;
		} else {
			this.asks = new ArrayList<AskBean>();
		}
	}
	@Override
	public View getItemView(int position, View convertView, final ViewGroup parent) {
        AskSimpleViewHolder holder;
		// Child views are looked up by raw resource ids once per inflated row and cached in the
		// tag; recycled rows reuse that holder.
		if (convertView == null) {
            holder = new AskSimpleViewHolder(this);
			convertView = inflater.inflate(2130903179, null);
			holder.avatarView = (SimpleDraweeView) convertView.findViewById(2131427984);
			holder.nameView = (TextView) convertView.findViewById(2131427985);
			holder.picView = (SimpleDraweeView) convertView.findViewById(2131427992);
			holder.titleView = (TextView) convertView.findViewById(2131427991);
			holder.gradeView = (TextView) convertView.findViewById(2131427994);
			holder.courseView = (TextView) convertView.findViewById(2131427996);
			holder.dateView = (TextView) convertView.findViewById(2131427986);
			holder.answerCountView = (TextView) convertView.findViewById(2131427997);
			holder.dividerView = convertView.findViewById(2131427995);
			holder.pointView = (TextView) convertView.findViewById(2131427989);
			convertView.setTag(holder);
		} else {
			holder = (AskSimpleViewHolder) convertView.getTag();
		}
		
		AskBean ask = asks.get(position);
		if (!TextUtils.isEmpty(ask.getUserImage())) {
			holder.avatarView.setImageURI(Uri.parse(ask.getUserImage()));
		} else {
			holder.avatarView.setImageURI(Uri.parse("res:///2130837848"));
		}
		// Thumbnail visibility is set in both branches because a recycled row may come from a
		// picture question.
		if ("pic".equals(ask.getContentType())) {
			holder.picView.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(ask.getThumbFileName())) {
				holder.picView.setImageURI(Uri.parse(ask.getThumbFileName()));
			} else {
				holder.picView.setImageURI(Uri.parse("res:///2130837848"));
			}
			holder.picView.setOnClickListener(new ShowAnswerPhotoClickListener(this, ask));
		} else {
			holder.picView.setVisibility(View.GONE);
		}
		holder.nameView.setText(ask.getRefUserName());
        // A null or empty title hides the view rather than leaving the previous row's text; a
        // whitespace-only title still shows, trimmed to blank.
        if (ask.getTitle() != null && !"".equals(ask.getTitle())) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(ask.getTitle().trim());
        } else {
            holder.titleView.setVisibility(View.GONE);
        }

		holder.dateView.setText(ask.getInputDate());
		// The divider shows only when both names are non-empty, so a grade with no course hides
		// it.
		if(TextUtils.isEmpty(ask.getRefGradeName()) || TextUtils.isEmpty(ask.getRefCourName())) {
			holder.dividerView.setVisibility(View.GONE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
		}
		holder.gradeView.setText(ask.getRefGradeName());
		holder.courseView.setText(ask.getRefCourName());
		// For example, 5 answers gives "5人回答".
		holder.answerCountView.setText(ask.getAnswerCount() + "人回答");
		holder.pointView.setText("" + ask.getPoint());
		return convertView;
	}

	@Override
	public void updateData(ArrayList<AskBean> asks) {
		setAsks(asks);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return asks.size();
	}
}
