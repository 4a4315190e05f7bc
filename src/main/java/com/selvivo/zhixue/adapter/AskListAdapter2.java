/*
 * Binds a question thread to list rows. Position 0 is the question, with grade, course, answer
 * count, points, a reload text and a collect toggle; each later position is a reply row with a
 * reply button. getItemView reuses rows through an AskViewHolder2 and attaches small listener
 * objects that either call back into this adapter (toggleCollect, copyText) or post message codes
 * to the caller's Handler. toggleCollect sends collect requests whose CollectCallback updates the
 * icon and the first item. updateData swaps the list, treating null as empty.
 */
package com.selvivo.zhixue.adapter;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.AskBean;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class AskListAdapter2 extends BaseListAdapter<AskBean> {
	private ImageLoader imageLoader;
	private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;
	/**
	 * Never null after construction, since setAsks substitutes an empty list; CollectCallback
	 * writes directly to its first element.
	 */
	ArrayList<AskBean> asks;
	/**
	 * The caller's handler; row listeners and CollectCallback post bare message codes to it
	 * instead of acting themselves.
	 */
	Handler handler;
	/**
	 * CollectCallback clears this when a collect request ends, whether with success, an error
	 * reply or a failure.
	 */
	protected boolean requesting;

	public AskListAdapter2(ArrayList<AskBean> asks, Context context, Handler handler) {
		super(asks, context);
		imageLoader = ImageLoader.getInstance();
		this.handler = handler;
		displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageForEmptyUri(2130837646)
				.showImageOnFail(2130837646)
				.showImageOnLoading(2130837646).build();
		// Runs after super so that a null list becomes empty before getCount reads asks.size().
		setAsks(asks);
	}

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    void copyText(TextView contentView) {
        // API 11 added ClipData and the content ClipboardManager; older devices fall back to the
        // text ClipboardManager, which takes a plain string.
        if (Build.VERSION.SDK_INT >= 11/**api11，既Android3.0*/) {
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("copy", contentView.getText().toString());
            clip.setPrimaryClip(clipData);
        }  else {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(contentView.getText().toString());
            Toast.makeText(context, "对不起，您的手机版本暂不支持此功能！", Toast.LENGTH_SHORT).show();
        }
    }
	
	/**
	 * Keeps the caller's list by reference, so later changes to it appear after
	 * notifyDataSetChanged; null becomes a new empty list.
	 */
	private void setAsks(ArrayList<AskBean> asks) {
		if (asks != null) {
			this.asks = asks;
		} else {
			this.asks = new ArrayList<AskBean>();
		}
	}
	@Override
	public View getItemView(int position, View convertView, final ViewGroup parent) {
		AskViewHolder2 holder;
		// A row is inflated only when no recycled view is given; its holder caches the child views
		// in the tag so that reuse skips findViewById.
		if (convertView == null) {
			holder = new AskViewHolder2(this);
			convertView = inflater.inflate(2130903181, null);
			holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.avatar_view);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_view);
			holder.picView = (SimpleDraweeView) convertView.findViewById(R.id.content_pic_view);
			holder.contentView = (TextView) convertView.findViewById(R.id.content_text_view);
			holder.gradeView = (TextView) convertView.findViewById(R.id.grade_view);
			holder.courseView = (TextView) convertView.findViewById(R.id.course_view);
			holder.dateView = (TextView) convertView.findViewById(R.id.date_view);
			holder.answerCountView = (TextView) convertView.findViewById(R.id.answer_count_view);
			holder.refreshView = (TextView) convertView.findViewById(R.id.refresh_text);
			holder.pointView = (TextView) convertView.findViewById(R.id.point_view);
			holder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.question_info_layout);
			holder.collectIcon = (ImageView) convertView.findViewById(R.id.collect_icon);
			holder.moreView = (TextView) convertView.findViewById(R.id.question_more_text);
            holder.replyView = (TextView) convertView.findViewById(R.id.reply_user_view);
			holder.dividerView = convertView.findViewById(R.id.divider_view);
			convertView.setTag(holder);
		} else {
			holder = (AskViewHolder2) convertView.getTag();
		}
		// Rows are recycled, so any view state that differs between the branches below is set in
		// each branch; otherwise a row would keep the visibility or listener of the item it last
		// showed.
		final AskBean ask = asks.get(position);
		// Later in this method, teacher rows get a TeacherAvatarClickListener, which replaces this
		// one on the same avatar.
		if (ask.getIsTeacher() == 1) {
			// 标志为教师
			holder.avatarView.setOnClickListener(new TeacherDetailClickListener2(this, ask));
		}
		if (!TextUtils.isEmpty(ask.getUserImage())) {
			holder.avatarView.setImageURI(Uri.parse(ask.getUserImage()));
		} else {
			holder.avatarView.setImageURI(Uri.parse("res:///2130837848"));
		}
		// Picture content shows the thumbnail and opens the full image on tap; the text view then
		// shows only the title, and only on row 0.
		if ("pic".equals(ask.getContentType())) {
			if (!TextUtils.isEmpty(ask.getThumbFileName())) {
				holder.picView.setImageURI(Uri.parse(ask.getThumbFileName()));
			} else {
				holder.picView.setImageURI(Uri.parse("res:///2130837848"));
			}
			holder.picView.setOnClickListener(new ShowPhotoClickListener(this, ask));
			holder.picView.setVisibility(View.VISIBLE);
			// Only the question row has a collect toggle. It is hidden for logged-in teachers,
			// while guests see it and toggleCollect sends them to login.
			if (position == 0){
                LoginInfo loginInfo = LoginManager.getInstance().getLoginInfo();
                if (loginInfo != null && loginInfo.getUser().getIsTeacher() == 1) {
                    holder.collectIcon.setVisibility(View.GONE);
                } else {
                    holder.collectIcon.setVisibility(View.VISIBLE);
                    // A positive collect id means the question is already collected, so the icon
                    // offers cancelling; otherwise it offers collecting.
                    if (ask.getCollectId() > 0) {
                        // 已收藏
                    	holder.collectIcon.setImageResource(2130837688);
                    	holder.collectIcon.setOnClickListener(new CancelCollectClickListener(this, ask));
                    } else {
                        // 未收藏
                    	holder.collectIcon.setImageResource(2130837686);
                    	holder.collectIcon.setOnClickListener(new CollectClickListener(this, ask));
                    }
                }
                if(ask.getTitle() != null && !"".equals(ask.getTitle())) {
                    holder.contentView.setVisibility(View.VISIBLE);
                    holder.contentView.setText(ask.getTitle());
                } else {
                    holder.contentView.setVisibility(View.GONE);
                }
			} else {
                holder.collectIcon.setVisibility(View.GONE);
                holder.contentView.setVisibility(View.GONE);
            }
		} else {
			holder.picView.setVisibility(View.GONE);
			if (position != 0) {
				holder.collectIcon.setVisibility(View.GONE);
			}
			holder.contentView.setVisibility(View.VISIBLE);
			holder.contentView.setText("" + ask.getContent());
		}

        // A non-zero target user id marks a reply to someone: a target name X gives "  |  回复X:",
        // and a null name gives "  |  回复:".
        if (ask.getToUserId() != 0) {
            if (ask.getToUserName() != null) {
                holder.replyView.setText("  |  回复" + ask.getToUserName() + ":");
            } else {
                holder.replyView.setText("  |  回复:");
            }
            holder.replyView.setVisibility(View.VISIBLE);
        } else {
            holder.replyView.setVisibility(View.GONE);
        }
        // A long press on the content text copies it.
        holder.contentView.setOnLongClickListener(new CopyTextLongClickListener(this, holder.contentView));
		
		holder.nameView.setText(ask.getRefUserName());
		// Teacher names get their own colour and open the teacher page from both name and avatar;
		// for others, setClickable(false) stops a teacher listener left on a recycled row from
		// firing.
		if (ask.getIsTeacher() == 1) {
			holder.nameView.setTextColor(context.getResources().getColor(2131361809));
			holder.nameView.setClickable(true);
			holder.avatarView.setClickable(true);
			holder.nameView.setOnClickListener(new TeacherNameClickListener(this, ask));
			holder.avatarView.setOnClickListener(new TeacherAvatarClickListener(this, ask));
		} else {
			holder.nameView.setTextColor(context.getResources().getColor(2131361800));
			holder.nameView.setClickable(false);
			holder.avatarView.setClickable(false);
		}

		holder.dateView.setText(ask.getInputDate());
		if (position == 0) {
			// 第一个为题目信息，需要显示年级科目等
			holder.headerLayout.setVisibility(View.VISIBLE);
			// The divider between grade and course shows only when both names are non-empty.
			if(TextUtils.isEmpty(ask.getRefGradeName()) || TextUtils.isEmpty(ask.getRefCourName())) {
				holder.dividerView.setVisibility(View.GONE);
			} else {
				holder.dividerView.setVisibility(View.VISIBLE);
			}
			holder.gradeView.setText(ask.getRefGradeName());
			holder.courseView.setText(ask.getRefCourName());
			// For example, 3 answers gives "3回答".
			holder.answerCountView.setText(ask.getAnswerCount() + "回答");
			holder.pointView.setText("" + ask.getPoint());
			holder.pointView.setVisibility(View.VISIBLE);
			holder.refreshView.setVisibility(View.VISIBLE);
			holder.refreshView.setOnClickListener(new ReloadClickListener(this));
			holder.moreView.setVisibility(View.GONE);
		} else {
			// Reply rows hide the header and points that a recycled question row may have left
			// visible.
			holder.moreView.setVisibility(View.VISIBLE);
			holder.moreView.setOnClickListener(new ReplyClickListener(this, ask));
			if(holder.headerLayout.getVisibility() == View.VISIBLE) {
                holder.headerLayout.setVisibility(View.GONE);
            }
			if(holder.pointView.getVisibility() == View.VISIBLE) {
				holder.pointView.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

    /**
     * Guests go to the login screen with the fromQuestion flag, and teachers get a toast. A
     * student sends a request keyed by question id, user id and object type "ask", choosing
     * addCollect or removeCollect2 by the collect flag, with one CollectCallback handling either
     * outcome.
     */
    public void toggleCollect(final String id, final boolean collect, final ImageView collectIcon) {
        LoginInfo loginInfo = LoginManager.getInstance().getLoginInfo();
        if (loginInfo == null) {
           Intent intent = new Intent(context, NewLoginAndRegistActivity.class);
           intent.putExtra("fromQuestion", true);
           context.startActivity(intent);
        } else if (loginInfo.getUser().getIsTeacher() == 1) {
           Toast.makeText(context, "对不起，教师暂不提供此功能！", Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("refObjId", id);
            params.put("userId", "" + loginInfo.getUser().getUserId());
            params.put("refObjType", "ask");
            CollectCallback callback = new CollectCallback(this, collect, collectIcon, id);
            if (collect) {
                ApiManager.getInstance().getApi().addCollect(params, callback);
            } else {
                ApiManager.getInstance().getApi().removeCollect2(params, callback);
            }
        }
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
