/*
 * Shows a one-to-one chat with the user whose id, avatar and name arrive as the RECEIPT_ID,
 * RECEIPT_AVATAR and RECEIPT_NAME extras. onCreate registers with EventBus, reads the extras and
 * the logged-in user's avatar and name, then loads the conversation before creating
 * ChatMessageAdapter; onDestroy unregisters. Messages tagged getMsg refresh the list through
 * showMesg. The send button passes onClick's empty check before reaching sendMessage, and
 * LoadMoreScrollListener is attached to the list.
 */
package com.selvivo.zhixue.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.ChatMessageAdapter;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.ToastUtil;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMConversation.EMConversationType;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chat.TextMessageBody;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class IMTestActivity extends NoBarBaseActivity implements
		View.OnClickListener {
	@ViewInject(R.id.send)
	TextView sendButton;
	@ViewInject(R.id.messageInput)
	EditText messageInput;
	@ViewInject(R.id.message_list)
	RecyclerView messageList;
	@ViewInject(R.id.loading)
	ProgressBar loadingBar;

	ChatMessageAdapter messageAdapter;

	EMConversation conversation;
	private String receiptId;
	boolean isLoading;
	LinearLayoutManager layoutManager;
	
	private String receiptAvatar;
	private String receiptName;
	private LoginInfo loginInfo;
	private String myAvatar;
	private String myUsername;

	private void initMessageList() {
		layoutManager = new LinearLayoutManager(this);
		messageList.setLayoutManager(layoutManager);
		messageAdapter = new ChatMessageAdapter(this, receiptId, receiptAvatar, receiptName);
		messageList.setAdapter(messageAdapter);
		messageList.addOnScrollListener(new LoadMoreScrollListener(this));
		messageAdapter.refreshAndScrollToBottom();
	}

	/**
	 * Keeps the user's place by jumping to the bottom only when the last item was already visible.
	 * Example: 20 items with position 19 visible → refresh and scroll down; with position 12 as
	 * the last visible → plain refresh.
	 */
	@Subscriber(tag = "getMsg")
	private void showMesg(String msg) {
		if (layoutManager.findLastVisibleItemPosition() == messageAdapter
				.getItemCount() - 1) {
			messageAdapter.refreshAndScrollToBottom();
		} else {
			messageAdapter.refreshMessages();
		}
	}

	/**
	 * Number of messages loadMessages fetches from the database in one batch.
	 */
	int pageSize = 10;
	boolean hasMoreMessages = true;

	/**
	 * Marks the conversation read, then loads more from the database only when fewer than pageSize
	 * messages are in memory and the conversation holds more in total. Example: 3 in memory and 30
	 * in total → 10 more are loaded starting from the first message's id; with none in memory,
	 * that id is null.
	 */
	protected void loadMessages() {

		conversation = EMChatManager.getInstance().getConversationByType(
				receiptId, EMConversationType.Chat);
		// 把此会话的未读数置为0
		conversation.markAllMessagesAsRead();
		// 已加载的消息数如果比用户期望进入会话界面时显示的个数少，就多加载一些
		List<EMMessage> messages = conversation.getAllMessages();
		int msgCount = messages != null ? messages.size() : 0;
		if (msgCount < conversation.getAllMsgCount() && msgCount < pageSize) {
			String msgId = null;
			if (messages != null && messages.size() > 0) {
				msgId = messages.get(0).getMsgId();
			}

			conversation.loadMoreMsgFromDB(msgId, pageSize);
		}

	}

	public void sendMessage() {
		EMConversation conversation = EMChatManager.getInstance()
				.getConversation(receiptId);

		EMMessage message = EMMessage.createSendMessage(Type.TXT);
		TextMessageBody textMessageBody = new TextMessageBody(messageInput
				.getText().toString().trim());
		message.addBody(textMessageBody);
		message.setReceipt(receiptId);
		// The avatar and name attributes are attached only when onCreate resolved them.
		if (myAvatar != null) {
			message.setAttribute("message_avatar", myAvatar);
		}
		if (myUsername != null) {
			message.setAttribute("message_username", myUsername);
		}
		conversation.addMessage(message);
		messageAdapter.refreshAndScrollToBottom();
		messageInput.setText("");
	}

	public RecyclerView getMessageList() {
		return messageList;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send:
			if (TextUtils.isEmpty(messageInput.getText().toString().trim())) {
				ToastUtil.show("亲，聊天内容不能为空哦~");
			} else {
				sendMessage();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		setContentView(R.layout.activity_im_test);
		ViewUtils.inject(this);
		receiptId = getIntent().getStringExtra("RECEIPT_ID");
		receiptAvatar = getIntent().getStringExtra("RECEIPT_AVATAR");
		receiptName = getIntent().getStringExtra("RECEIPT_NAME");
		loginInfo = LoginManager.getInstance().getLoginInfo();
		
		if (loginInfo != null) {
			// Keeps only the part of the image URL after the fixed host prefix, when the URL starts with it.
			if (loginInfo.getUser().getUserImage() != null
					&& loginInfo.getUser().getUserImage().startsWith("http://pic.photohost.example/")) {
				myAvatar = loginInfo.getUser().getUserImage().substring("http://pic.photohost.example/".length());
			}
			myUsername = loginInfo.getUser().getRealName();
		}
		
		sendButton.setOnClickListener(this);
		loadMessages();
		// loadMessages runs first, so the conversation is already topped up from the database when
		// the adapter first refreshes.
		initMessageList();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
