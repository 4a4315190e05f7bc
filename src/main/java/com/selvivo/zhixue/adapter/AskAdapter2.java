/*
 * Binds a question-and-answer thread into list rows, where row 0 is the question and every later
 * row is an answer. getItemView inflates a row once, caches its views in an AskViewHolder, then
 * fills them from the AskBean at that position, switching on content type, the teacher flag and
 * the acceptance state. Clicks go to small listener classes that keep a reference to this adapter
 * and reach back for its context or its clipboard helper. The teacherView and showAcceptedMark
 * flags decide which extra views are looked up and shown, and hasAcceptedAnswer carries state from
 * row 0 to the answer rows.
 */
package com.selvivo.zhixue.adapter;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.AskBean;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.helper.LoginManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 问答适配器
 */
public class AskAdapter2 extends BaseListAdapter<AskBean> {


	/**
	 * Backing rows for getCount and getItemView; setList replaces a null input with an empty list,
	 * so getCount can size it directly.
	 */
	ArrayList<AskBean> AskList;
	protected boolean loaded;
	/**
	 * Set while binding row 0 in teacher mode when the question's accepted flag is "Y"; answer
	 * rows read it to decide on accept buttons, so they depend on row 0 being bound before them.
	 */
	boolean hasAcceptedAnswer;
	/**
	 * When true, each row looks up the accepted icon, and answer rows show it only for beans whose
	 * accepted flag is "Y".
	 */
	protected boolean showAcceptedMark;
	/**
	 * Teacher mode: rows look up and drive the action text, the accepted icon and the accept
	 * button. It is read both when a row is inflated and when it is bound.
	 */
	private boolean teacherView;
	Handler handler;
	private ImageLoader imageLoader;
	private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;

	public AskAdapter2(ArrayList<AskBean> list, Context context,
			boolean teacherView, boolean showAcceptedMark, Handler handler) {
		super(list, context);

		this.showAcceptedMark = showAcceptedMark;
		this.teacherView = teacherView;
		imageLoader = ImageLoader.getInstance();
		this.handler = handler;
		imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageForEmptyUri(
						R.drawable.default_nume).showImageForEmptyUri(R.drawable.default_nume)
				.build();
		setList(list);
	}

	/**
	 * android.content.ClipboardManager needs API 11, which is why CopyTextLongClickListener2
	 * checks the SDK level before calling this.
	 */
	@TargetApi(11)
	void copyToClipboard(TextView textView){
		android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Copies the text as the view shows it at call time, under the label "copy".
		ClipData clip = ClipData.newPlainText("copy", textView.getText().toString());
		clipboard.setPrimaryClip(clip);
	}
	
	/**
	 * Stores the caller's list by reference, so later changes to that list appear after the next
	 * notify; null becomes a fresh empty list.
	 */
	private void setList(ArrayList<AskBean> list){
		
		if (list != null) {
			this.AskList = list;
		} else {
			this.AskList = new ArrayList<AskBean>();
		}
		if (!teacherView) {
			
		}
	}

	/**
	 * Holder pattern: a new row inflates list_item_ask_detail2 and caches its views in the tag,
	 * while a recycled row reuses them. Because rows are recycled, each branch below sets
	 * visibility both ways rather than relying on layout defaults.
	 */
	@Override
	public View getItemView(final int position, View convertView, ViewGroup parent) {
		
		AskViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new AskViewHolder(this);
			convertView = inflater.inflate(R.layout.list_item_ask_detail2, null);
			viewHolder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.adapter_personImage);

			viewHolder.nameView = (TextView) convertView.findViewById(R.id.adapter_personName);

			viewHolder.thumbView = (SimpleDraweeView) convertView.findViewById(R.id.ask_content_image);

			viewHolder.contentView = (TextView) convertView.findViewById(R.id.ask_content);

			viewHolder.gradeView = (TextView) convertView
					.findViewById(R.id.grade);
			viewHolder.courseView = (TextView) convertView
					.findViewById(R.id.subject);
			viewHolder.timeView = (TextView) convertView
					.findViewById(R.id.date);
			viewHolder.answerCountView = (TextView) convertView
					.findViewById(R.id.numberAnswer);
			viewHolder.pointView = (TextView) convertView
					.findViewById(R.id.point);
			viewHolder.gradeCourseLayout = (RelativeLayout) convertView
					.findViewById(R.id.grade_course_layout);
			viewHolder.answerButton = (TextView) convertView
					.findViewById(R.id.replyButton);
			viewHolder.replyToView = (TextView) convertView
					.findViewById(R.id.text_replyTo);

			viewHolder.dividerView = convertView.findViewById(R.id.divider);

			// Teacher-only views are looked up only in teacher mode, so these holder fields stay
			// unset otherwise and are used below only under the same flag.
			if (teacherView) {
				viewHolder.actionView = (TextView) convertView
						.findViewById(R.id.teacher_action);
				viewHolder.acceptedIcon = (ImageView) convertView
						.findViewById(R.id.accepted_icon);
				viewHolder.acceptButton = (ImageView) convertView
						.findViewById(R.id.accept_button);
			}

			// The accepted icon is looked up here too, so non-teacher screens that mark accepted
			// answers can use it.
			if (showAcceptedMark) {
				viewHolder.acceptedIcon = (ImageView) convertView
						.findViewById(R.id.accepted_icon);
			}

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AskViewHolder) convertView.getTag();
		}

		AskBean bean = AskList.get(position);
		String personImageUrl = bean.getUserImage();
		if (!TextUtils.isEmpty(personImageUrl)) {
			viewHolder.avatarView.setImageURI(Uri.parse(personImageUrl));
		} else {
			viewHolder.avatarView.setImageURI(Uri.parse("res:///"+R.drawable.photo_nume));
		}
		// 显示问答内容，如果是文字则显示文字，如果是图片则显示缩略图
		String contenttype = bean.getContentType();
		if ("pic".equals(contenttype)) {// 如果是图片
			String contentImage = bean.getThumbFileName();
			if (!TextUtils.isEmpty(contentImage)) {
				viewHolder.thumbView.setImageURI(Uri.parse(contentImage));
			} else {
				viewHolder.thumbView.setImageURI(Uri.parse("res:///"+R.drawable.photo_nume));
			}
			// The thumbnail shows the thumb file, but a click opens the full image taken from the
			// bean's content.
			viewHolder.thumbView.setOnClickListener(new ShowPhotoClickListener2(this, bean));
			viewHolder.thumbView.setVisibility(View.VISIBLE);

			// Picture posts show a caption only on the question row, and only when its title is
			// non-empty; answer rows with pictures show the image alone.
			if (position == 0) {
				if (bean.getTitle() != null && !"".equals(bean.getTitle())) {
					viewHolder.contentView.setVisibility(View.VISIBLE);
					viewHolder.contentView.setText(bean.getTitle());
				} else {
					viewHolder.contentView.setVisibility(View.GONE);
				}
			} else {
				viewHolder.contentView.setVisibility(View.GONE);
			}
		} else {// 如果是文字
			viewHolder.thumbView.setVisibility(View.GONE);
			viewHolder.contentView.setVisibility(View.VISIBLE);
			viewHolder.contentView.setText("" + bean.getContent());
		}

		// A non-zero target user id marks the row as a reply. The label is "  |  回复" followed by
		// the target's name and a colon, or just "  |  回复:" when the name is null.
		if (bean.getToUserId() != 0) {
			if (bean.getToUserName() != null) {
				viewHolder.replyToView.setText("  |  回复" + bean.getToUserName() + ":");
			} else {
				viewHolder.replyToView.setText("  |  回复:");
			}
			viewHolder.replyToView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.replyToView.setVisibility(View.GONE);
		}

		// 设置问答内容的点击事件，长按复制文字内容
		// 问题描述
		final TextView textView = viewHolder.contentView;
		// The listener keeps this row's content view, so a long press copies whatever that view
		// shows at that moment.
		viewHolder.contentView.setOnLongClickListener(new CopyTextLongClickListener2(this, textView));
		viewHolder.nameView.setText(bean.getRefUserName());
		// Only teacher authors get a themed, clickable name and avatar that open the teacher
		// detail screen; other authors are reset to the plain colour and made non-clickable in
		// case the view was recycled from a teacher row.
		if (bean.getIsTeacher() == 1) {
			viewHolder.nameView.setClickable(true);
			viewHolder.avatarView.setClickable(true);
			viewHolder.nameView.setTextColor(context.getResources()
					.getColor(R.color.apptheme_navtab_color));
			viewHolder.nameView.setOnClickListener(new OpenTeacherNameListener(this, bean));

			viewHolder.avatarView.setOnClickListener(new OpenTeacherAvatarListener(this, bean));
		} else {
			viewHolder.nameView.setTextColor(context.getResources().getColor(
					R.color.text_color));
			viewHolder.nameView.setClickable(false);
			viewHolder.avatarView.setClickable(false);
		}

		viewHolder.timeView.setText(bean.getInputDate());
		// Row 0 is the question: it has no reply button, it shows grade, course, answer count and
		// points, and it never shows an accept button.
		if (position == 0) {

			// The question's accepted flag decides, for the whole thread, whether answer rows
			// offer accepting.
			if (teacherView && "Y".equals(bean.getIsAccept())) {
				hasAcceptedAnswer = true;
			}

			viewHolder.answerButton.setVisibility(View.GONE);
			viewHolder.gradeCourseLayout.setVisibility(View.VISIBLE);
			// The divider between grade and course appears only when both names are present.
			if (!TextUtils.isEmpty(bean.getRefGradeName())
					&& !TextUtils.isEmpty(bean.getRefCourName())) {
				viewHolder.dividerView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.dividerView.setVisibility(View.GONE);
			}
			viewHolder.gradeView.setText(bean.getRefGradeName());
			viewHolder.courseView.setText(bean.getRefCourName());
			// An answer count of 3 shows "3回答".
			viewHolder.answerCountView.setText(bean.getAnswerCount() + "回答");
			viewHolder.pointView.setText(bean.getPoint() + "");
			viewHolder.pointView.setVisibility(View.VISIBLE);

			if (teacherView) {
				viewHolder.acceptButton.setVisibility(View.GONE);
			}

		} else {

			if (teacherView) {
				// Once an answer is accepted, no accept buttons appear; the accepted answer gets
				// the icon and, if its author is a teacher, the action text with its own listener.
				if (hasAcceptedAnswer) {
					viewHolder.acceptButton.setVisibility(View.GONE);
					if ("Y".equals(bean.getIsAccept())) {
						viewHolder.acceptedIcon.setVisibility(View.VISIBLE);
						if (bean.getIsTeacher() == 1) {
							viewHolder.actionView.setVisibility(View.VISIBLE);
							viewHolder.actionView
									.setOnClickListener(new TeacherActionListener(this,
													bean));
						}
					}
					else {
						viewHolder.acceptedIcon.setVisibility(View.GONE);
						viewHolder.actionView.setVisibility(View.GONE);
					}
				} else {
					// Before any answer is accepted, the button is hidden on rows whose author id
					// equals the logged-in user's id and shown on all others; with no login info
					// it is shown.
					LoginInfo info = LoginManager.getInstance().getLoginInfo();
					if (info != null && bean.getRefUserId() == info.getUser().getUserId()) {
						viewHolder.acceptButton.setVisibility(View.GONE);
					} else {
						viewHolder.acceptButton.setVisibility(View.VISIBLE);
					}
					viewHolder.acceptButton
							.setOnClickListener(new AcceptAnswerListener(this,
											bean, position));
				}
			}

			if (showAcceptedMark) {
				if ("Y".equals(bean.getIsAccept())) {
					viewHolder.acceptedIcon.setVisibility(View.VISIBLE);
				} else {
					viewHolder.acceptedIcon.setVisibility(View.GONE);
				}
			}

			// Answer rows get a reply button bound to their bean, and the question-only grade
			// layout and points are hidden in case this view was recycled from row 0.
			viewHolder.answerButton.setVisibility(View.VISIBLE);
			viewHolder.answerButton.setOnClickListener(new ReplyClickListener(this, bean));
			if (viewHolder.gradeCourseLayout.getVisibility() == View.VISIBLE) {
				viewHolder.gradeCourseLayout.setVisibility(View.GONE);
			}

			if (viewHolder.pointView.getVisibility() == View.VISIBLE) {
				viewHolder.pointView.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	/**
	 * Calls the API's acceptAnswer with the logged-in user's id as a string and the given comment;
	 * the result goes to PostReplyCallback along with the position. A login must exist, because
	 * the login info is dereferenced without a check.
	 */
	public void postReply(final String comment, final int position) {


        ApiManager
                .getInstance()
                .getApi()
                .acceptAnswer("" + LoginManager.getInstance().getLoginInfo().getUser().getUserId(),
						comment, new PostReplyCallback(this, position));
	}


	/**
	 * Swaps the backing list through setList, then redraws every row.
	 */
	@Override
	public void updateData(ArrayList<AskBean> list) {
		setList(list);
		notifyDataSetChanged();
	}
	
	/**
	 * getItemView reads this flag both when it inflates a row and when it binds one.
	 */
	public void setTeacherView(boolean teach){
		this.teacherView = teach;
	}

	@Override
	public int getCount() {
		return AskList.size();
	}


}
