/*
 * Drives the messaging screens end to end. Helpers log a user in directly through LoginManager,
 * inject received messages into the chat manager, and open the Mine tab and the contact list. Rows
 * are read from RecyclerViews only after a layout is forced. The tests check the order of the
 * conversation list and the names it takes from the backend, plus the open chat's send path:
 * empty-input rejection, success, and failure with retry. Sends are confirmed by scanning the
 * backend store's privateMessages. Other test classes call logIn and openMineTab, so changes to
 * those helpers affect them too.
 */
package com.selvivo.zhixue.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.bean.UserInfo;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.ui.IMContactListActivity;
import com.selvivo.zhixue.ui.IMTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J37: the conversation list (names and avatars from the backend) and the chat screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	@Test
	public void conversationListShowsBackendNamesNewestFirstAndOpensTheChat() throws Exception {
		logIn(1, "陈小明", 0);
		receive("888", "你好，请问还招学生吗");
		// The pause keeps the two message timestamps distinct, so the newest-first order is fixed.
		Thread.sleep(5);
		receive("101", "明天下午三点上课可以吗？");
		Activity home = AppRun.launch();

		IMContactListActivity list = openMessages(home);
		RecyclerView rows = (RecyclerView) list.findViewById(R.id.contacts);
		// Robolectric does not lay out the list by itself, so each poll forces a layout before
		// counting children.
		AppRun.waitFor(() -> laidOut(rows).getChildCount() == 2);

		// Newest first: the teacher the backend knows by name, then the unknown user by id.
		View first = rows.getChildAt(0);
		assertEquals("王明", text(first, R.id.conversation_name));
		assertEquals("明天下午三点上课可以吗？", text(first, R.id.conversation_msg));
		// Only one message came from 101 and it has not been read yet, so its unread count is 1.
		assertEquals("1", text(first, R.id.conversation_unread));
		assertEquals("888", text(rows.getChildAt(1), R.id.conversation_name));

		first.performClick();
		Intent open = shadowOf(list).peekNextStartedActivity();
		assertEquals("101", open.getStringExtra("RECEIPT_ID"));
		// The expected URL is built from the backend's own base URL, so the check holds whatever
		// address the test backend runs at.
		assertEquals(AppRun.backend().getUrl() + "/uploads/avatar-101.jpg", open.getStringExtra("RECEIPT_AVATAR"));
		IMTestActivity chat = AppRun.follow(list, IMTestActivity.class);
		View received = row(chat, "明天下午三点上课可以吗？");
		assertEquals("王明", text(received, R.id.msg_name));
		// Opening the chat is what marks the conversation read, which brings its unread count to
		// 0.
		assertEquals(0, EMChatManager.getInstance().getConversation("101").getUnreadMsgCount());
	}

	@Test
	public void chatSendsReceivesAndPublishesTheMessage() throws Exception {
		logIn(1, "陈小明", 0);
		receive("102", "这周的作业写完了吗？");
		IMTestActivity chat = openChatWithFirstConversation();

		// Whitespace-only input counts as empty: the toast shows and the conversation still holds
		// just the one received message.
		type(chat, "  ");
		chat.findViewById(R.id.send).performClick();
		assertEquals("亲，聊天内容不能为空哦~", AppRun.lastToast());
		assertEquals(1, EMChatManager.getInstance().getConversation("102").getAllMessages().size());

		type(chat, "写完了，老师请看");
		chat.findViewById(R.id.send).performClick();
		// The send reaches the backend asynchronously, so the test polls the store instead of
		// checking right after the click.
		AppRun.waitFor(() -> published(1, 102, "写完了，老师请看") != null);
		View sent = row(chat, "写完了，老师请看");
		// A hidden status icon marks a successful send, and the input box is cleared afterwards.
		assertEquals(View.GONE, sent.findViewById(R.id.statusIcon).getVisibility());
		assertEquals("", ((EditText) chat.findViewById(R.id.messageInput)).getText().toString());

		// A message arriving while the chat is open shows at once.
		receive("102", "好的，我晚上看");
		assertNotNull(row(chat, "好的，我晚上看"));
	}

	@Test
	public void failedMessageShowsRetryAndResendPublishesIt() throws Exception {
		logIn(1, "陈小明", 0);
		receive("103", "物理卷子收到了吗？");
		IMTestActivity chat = openChatWithFirstConversation();

		// The chat connection drops: the send fails and the row offers a retry.
		EMChatManager.getInstance().setConnected(false);
		type(chat, "收到了，谢谢老师");
		chat.findViewById(R.id.send).performClick();
		AppRun.waitFor(() -> "消息发送失败，请重试".equals(AppRun.lastToast()));
		View failed = row(chat, "收到了，谢谢老师");
		assertEquals(View.VISIBLE, failed.findViewById(R.id.statusIcon).getVisibility());
		// A failed send must leave nothing in the backend store.
		assertNull(published(1, 103, "收到了，谢谢老师"));

		EMChatManager.getInstance().setConnected(true);
		// The row is looked up again rather than reusing failed, and its status icon acts as the
		// retry button.
		row(chat, "收到了，谢谢老师").findViewById(R.id.statusIcon).performClick();
		AppRun.waitFor(() -> published(1, 103, "收到了，谢谢老师") != null);
		AppRun.waitFor(() -> row(chat, "收到了，谢谢老师").findViewById(R.id.statusIcon).getVisibility() == View.GONE);
	}

	// ---- helpers ----

	private static IMTestActivity openChatWithFirstConversation() throws Exception {
		// This helper needs exactly one conversation to exist; with more, the wait for a count of
		// 1 never succeeds.
		Activity home = AppRun.launch();
		IMContactListActivity list = openMessages(home);
		RecyclerView rows = (RecyclerView) list.findViewById(R.id.contacts);
		AppRun.waitFor(() -> laidOut(rows).getChildCount() == 1);
		rows.getChildAt(0).performClick();
		return AppRun.follow(list, IMTestActivity.class);
	}

	/** Logs in as the app does after its login call answers, before the app starts. */
	static void logIn(int userId, String realName, int isTeacher) {
		AppRun.backend();
		UserInfo user = new UserInfo();
		user.setUserId(userId);
		user.setRealName(realName);
		user.setIsTeacher(isTeacher);
		// The user name and mobile are built from the id; for example, id 1 gives 13800000001.
		user.setUserName("1380000000" + userId);
		user.setUserMobile("1380000000" + userId);
		LoginInfo info = new LoginInfo();
		info.setUser(user);
		LoginManager.getInstance().setLoginInfo(info);
	}

	/** Mine tab, then "my messages". */
	static IMContactListActivity openMessages(Activity home) {
		openMineTab(home);
		home.findViewById(R.id.ll_my_message).performClick();
		return AppRun.follow(home, IMContactListActivity.class);
	}

	static void openMineTab(Activity home) {
		home.findViewById(R.id.tab_mine).performClick();
		AppRun.idle();
		AppRun.drainStarted(home); // what the tab itself opens is not followed here
	}

	/** A text message from another chat user, as the chat service delivers it. */
	static void receive(String from, String text) {
		EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
		message.setFrom(from);
		message.addBody(new TextMessageBody(text));
		// Idling afterwards lets main-looper work posted by the delivery run before the caller
		// continues.
		EMChatManager.getInstance().receiveMessage(message);
		AppRun.idle();
	}

	private static JsonObject published(long from, long to, String content) {
		// The scan holds the store's monitor, so it does not interleave with other code
		// synchronized on the same store.
		synchronized (AppRun.backend().getStore()) {
			for (JsonElement e : AppRun.backend().getStore().list("privateMessages")) {
				JsonObject m = e.getAsJsonObject();
				if (m.get("fromUserId").getAsLong() == from && m.get("toUserId").getAsLong() == to
						&& content.equals(m.get("msgContent").getAsString())) {
					return m;
				}
			}
		}
		// Null means no matching message exists yet; callers either poll for a match or assert
		// that there is none.
		return null;
	}

	private static void type(IMTestActivity chat, String text) {
		((EditText) chat.findViewById(R.id.messageInput)).setText(text);
	}

	/** The chat row showing the text, waiting for it to be laid out. */
	private static View row(IMTestActivity chat, String content) {
		RecyclerView list = (RecyclerView) chat.findViewById(R.id.message_list);
		// A one-element array lets the lambda hand the matched view out, because lambdas can only
		// capture effectively final locals.
		View[] found = new View[1];
		AppRun.waitFor(() -> {
			laidOut(list);
			for (int i = 0; i < list.getChildCount(); i++) {
				View child = list.getChildAt(i);
				if (content.equals(text(child, R.id.msg_content))) {
					found[0] = child;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	static RecyclerView laidOut(RecyclerView list) {
		// A fixed 480x1600 exact size lets measuring work without a parent; RecyclerView creates
		// only the rows that fit in that height.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 1600);
		return list;
	}

	static String text(View row, int id) {
		TextView view = (TextView) row.findViewById(id);
		// Returns null when the row lacks the view, so comparisons against a missing view fail
		// instead of throwing.
		return view == null ? null : view.getText().toString();
	}
}
