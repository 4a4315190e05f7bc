/*
 * Builds the chat contact list from the chat SDK's conversations, skipping those with no messages.
 * The rest are ordered by ConversationTimeComparator using their last message times. Their user
 * names go out in one request, and ImAvatarCallback receives an ordered map of the conversations.
 * onCreate injects the views, sets up the RecyclerView and its item decoration, makes the
 * container act as a back button and loads the conversations once.
 */
package com.selvivo.zhixue.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.widget.RelativeLayout;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.ImConversationAdapter;
import com.selvivo.zhixue.api.ApiManager;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;

public class IMContactListActivity extends NoBarBaseActivity {
	@ViewInject(R.id.contacts)
	RecyclerView conversationList;
	@ViewInject(R.id.container)
	RelativeLayout containerLayout;
	ImConversationAdapter conversationAdapter;

	private void loadConversations() {
		Hashtable<String, EMConversation> conversations = EMChatManager
				.getInstance().getAllConversations();
		List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
		// 过滤掉messages seize为0的conversation

		synchronized (conversations) {
			for (EMConversation conversation : conversations.values()) {
				if (conversation.getAllMessages().size() != 0) {

					sortList.add(new Pair<>(conversation.getLastMessage()
							.getMsgTime(), conversation));
				}
			}
		}
		try {
			// 排序出错时只打印异常
			sortConversations(sortList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The LinkedHashMap keeps the sorted order, and each value pairs the conversation with a
		// null second slot. When nothing remains, no request is sent, so an empty list makes no
		// network call.
		LinkedHashMap conversationMap = new LinkedHashMap<>();
		List<String> userIdList = new ArrayList<>();
		for (Pair<Long, EMConversation> conversationPair : sortList) {
			userIdList.add(conversationPair.second.getUserName());
			conversationMap.put(conversationPair.second.getUserName(),
					new Pair<>(conversationPair.second,
							null));
		}
		if (userIdList.size() != 0) {
			ApiManager.getInstance()
					.getApi()
					.getImUserInfo(userIdList,
							new ImAvatarCallback(this, conversationMap));
		}
	}

	private void sortConversations(
			List<Pair<Long, EMConversation>> conversationList) {
		Collections.sort(conversationList,
				new ConversationTimeComparator(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_im_contact_list);
		ViewUtils.inject(this);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		conversationList.setLayoutManager(manager);
		conversationList.addItemDecoration(new ContactItemDecoration(this,
				this));
		containerLayout.setOnClickListener(new IMContactListBackListener(this));
		loadConversations();
	}

}
