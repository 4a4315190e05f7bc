/*
 * Covers the settings screen's invite action and the call receiver that reacts to incoming chat
 * calls. The invite action shows a share board dialog and fetches the user's invite code from the
 * backend. Settings is reached through the Mine tab with ChatTest's helpers. The board is found as
 * the latest showing AlertDialog with the share title. Call handling is observed by counting the
 * receiver's log lines.
 */
package com.selvivo.zhixue.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.easemob.chat.EMChatManager;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.Store;
import com.selvivo.zhixue.ui.settings.NewSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J39: sharing the invite code through ShareHelper, and the incoming-call receiver. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndCallTest {

	@Test
	public void inviteFromSettingsSharesTheBackendsInviteCode() throws Exception {
		ChatTest.logIn(1, "陈小明", 0);
		NewSettingsActivity settings = openSettings();

		settings.findViewById(R.id.invite_layout).performClick();
		AlertDialog board = waitForShareBoard();
		// There are five targets in this order; index 4, clicked below, is the SMS entry.
		assertEquals(list("微信", "微信朋友圈", "QQ", "QQ空间", "短信"), items(board));

		String code;
		synchronized (AppRun.backend().getStore()) {
			// The expected code is read from the store, under its lock, for the logged-in user 1.
			code = Store.str(AppRun.backend().getStore().find("users", "userId", "1"), "inviteCode");
		}
		assertNotNull(code);
		shadowOf(board).clickOnItem(4);
		Intent sms = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// The SMS body is exactly the invite code and nothing else.
		assertEquals(code, sms.getStringExtra("sms_body"));
	}

	@Test
	public void inviteCodeRefusedShowsTheMessageAndStillOffersSharing() throws Exception {
		// User 4242 does not exist in the backend, so the code request is refused, yet the board
		// must still list all five targets.
		ChatTest.logIn(4242, "无此人", 0);
		NewSettingsActivity settings = openSettings();

		settings.findViewById(R.id.invite_layout).performClick();
		AlertDialog board = waitForShareBoard();
		assertEquals("用户不存在", AppRun.lastToast());
		assertEquals(5, items(board).size());
	}

	@Test
	public void incomingCallReachesCallReceiverOnlyDuringACall() throws Exception {
		ChatTest.logIn(1, "陈小明", 0);
		AppRun.launch();
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);

		// In normal audio mode, the call must not reach the receiver's log.
		audio.setMode(AudioManager.MODE_NORMAL);
		EMChatManager.getInstance().receiveCall("101", "voice");
		AppRun.idle();
		assertEquals(0, callLogs());

		// In in-call mode, the same kind of call is now logged.
		audio.setMode(AudioManager.MODE_IN_CALL);
		EMChatManager.getInstance().receiveCall("101", "voice");
		AppRun.idle();
		// The count covers the whole test, so 1 means only the second call was logged.
		assertEquals(1, callLogs());
	}

	private static NewSettingsActivity openSettings() throws Exception {
		Activity home = AppRun.launch();
		ChatTest.openMineTab(home);
		home.findViewById(R.id.ll_item_settings).performClick();
		return AppRun.follow(home, NewSettingsActivity.class);
	}

	private static AlertDialog waitForShareBoard() {
		// Checking the title as well keeps any other dialog from being taken for the share board.
		AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& "分享到".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static List<String> items(AlertDialog dialog) {
		List<String> out = new ArrayList<>();
		for (CharSequence item : shadowOf(dialog).getItems()) {
			out.add(item.toString());
		}
		return out;
	}

	private static List<String> list(String... values) {
		return Arrays.asList(values);
	}

	private static long callLogs() {
		// Counts entries under the CallReceiver tag whose message matches exactly; ShadowLog keeps
		// them for the whole test.
		return ShadowLog.getLogsForTag("CallReceiver").stream()
				.filter(log -> log.msg.equals("app received a incoming call")).count();
	}
}
