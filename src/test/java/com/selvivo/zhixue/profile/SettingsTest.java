/*
 * Robolectric tests for the settings screen reached from the Mine tab. Each test starts with a
 * newly registered, signed-in teacher from Teacher.signUpAndOpenMine and opens the screen with
 * Teacher.open. A test clicks a row, then reads the result through Robolectric shadows: the latest
 * dialog, the next started activity or the latest toast. Where the result arrives later,
 * AppRun.waitFor polls for it. Before a step whose toast is awaited, the shadow toasts are reset
 * so that an earlier toast cannot end the wait.
 */
package com.selvivo.zhixue.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.helper.CacheUtils;
import com.selvivo.zhixue.ui.WebViewActivity;
import com.selvivo.zhixue.ui.settings.NewSecondSettingsActivity;
import com.selvivo.zhixue.ui.settings.NewSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** J20: the settings screen and its second level. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Reads the text of a view on the given screen; the id must name a TextView or the cast fails.
	 */
	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void inviteCodeIsSharedBySms() throws Exception {
		Teacher teacher = Teacher.signUpAndOpenMine();
		NewSettingsActivity settings = teacher.open(R.id.ll_item_settings, NewSettingsActivity.class);
		settings.findViewById(R.id.invite_layout).performClick();
		// The share dialog can appear after the click returns, so the test waits until it is
		// showing before reading it.
		AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
		// This array is used only for its length. Each adapter item's string form is compared with
		// the SMS label, and the last matching index is kept.
		String[] platforms = new String[share.getListView().getAdapter().getCount()];
		int sms = -1;
		for (int i = 0; i < platforms.length; i++) {
			if ("短信".equals(String.valueOf(share.getListView().getAdapter().getItem(i)))) {
				sms = i;
			}
		}
		assertTrue("SMS is offered", sms >= 0);
		shadowOf(share).clickOnItem(sms);
		Intent sent = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sent.getAction());
		// The code comes from the teacher's backend record, so the SMS body is checked against
		// what the server holds for this user.
		String code = teacher.record().get("inviteCode").getAsString();
		assertTrue(sent.getStringExtra("sms_body"), sent.getStringExtra("sms_body").contains(code));
	}

	@Test
	public void serviceUpdateAndCacheRows() throws Exception {
		Teacher teacher = Teacher.signUpAndOpenMine();
		// Something in the app's cache to clear.
		try (FileOutputStream out = new FileOutputStream(new File(CacheUtils.getDiskCacheDir(teacher.home), "pictures.bin"))) {
			// 300 KB of zeros in the disk cache directory means the size shown on opening is not
			// 0.0 M, so the later clear has a visible effect.
			out.write(new byte[300 * 1024]);
		}
		NewSettingsActivity settings = teacher.open(R.id.ll_item_settings, NewSettingsActivity.class);
		assertTrue(text(settings, R.id.cache_text_view), !"0.0 M".equals(text(settings, R.id.cache_text_view)));

		settings.findViewById(R.id.service_layout).performClick();
		android.support.v7.app.AlertDialog service = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
		// The positive button starts the dial intent; idle lets that run before the next started
		// activity is read.
		service.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.idle();
		Intent dial = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400-555-0100", dial.getData().toString());

		// With the shadow toasts cleared, lastToast is null, so the wait below can only end on the
		// toast from the update check.
		ShadowToast.reset();
		settings.findViewById(R.id.update_layout).performClick();
		AppRun.waitFor(() -> AppRun.lastToast() != null);
		assertEquals("您的应用已经最新了", AppRun.lastToast());

		ShadowToast.reset();
		settings.findViewById(R.id.clear_cache_layout).performClick();
		// The wait ends on the clear's own toast; only then is the cache row expected to read 0.0
		// M again.
		AppRun.waitFor(() -> "清除成功".equals(AppRun.lastToast()));
		assertEquals("0.0 M", text(settings, R.id.cache_text_view));
	}

	@Test
	public void secondLevelShowsVersionFaqAndRating() throws Exception {
		Teacher teacher = Teacher.signUpAndOpenMine();
		NewSettingsActivity settings = teacher.open(R.id.ll_item_settings, NewSettingsActivity.class);
		settings.findViewById(R.id.settings_layout).performClick();
		NewSecondSettingsActivity second = AppRun.follow(settings, NewSecondSettingsActivity.class);
		android.content.pm.PackageInfo pkg = second.getPackageManager().getPackageInfo(second.getPackageName(), 0);
		// The expected label is built from the installed package's versionName and versionCode, so
		// versionName 1.2 with versionCode 5 would read 当前版本：1.2(5).
		assertEquals("当前版本：" + pkg.versionName + "(" + pkg.versionCode + ")", text(second, R.id.version_text));

		second.findViewById(R.id.faq_layout).performClick();
		WebViewActivity faq = AppRun.follow(second, WebViewActivity.class);
		assertEquals("http://www.tutorapp.example/faq/FAQ.html", faq.getIntent().getStringExtra("url"));

		// No app market is installed here.
		second.findViewById(R.id.rate_layout).performClick();
		assertEquals("亲，请先安装任一款应用市场！", AppRun.lastToast());
	}
}
