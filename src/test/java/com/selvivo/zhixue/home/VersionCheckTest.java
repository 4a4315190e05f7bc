/*
 * Runs the home screen against the in-process backend with different lowest-supported versions and
 * checks whether the version-expiry dialog appears. The before and after hooks share savedLowest,
 * so each test can overwrite the backend config without leaking the change into later tests.
 */
package com.selvivo.zhixue.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J2: HomeActivity sends its versionCode (20 in the manifest); the backend's lowest version decides. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
	private long savedLowest;

	@Before
	public void remember() {
		// This is read before any test changes the value, and restore writes it back afterwards.
		savedLowest = config().get("lowestVersion").getAsLong();
	}

	@After
	public void restore() {
		config().addProperty("lowestVersion", savedLowest);
	}

	@Test
	public void unsupportedVersionShowsExpiryDialogAndDismissingItEndsHome() throws Exception {
		// 21 is one above the app's versionCode of 20, so the backend treats the app as too old.
		config().addProperty("lowestVersion", 21);
		Activity home = AppRun.launch();
		AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("对不起您的版本过旧，已不能使用，请下载最新版本！", shadowOf(dialog).getMessage().toString());
		assertFalse(home.isFinishing());

		// Pressing Back dismisses the dialog, and the test expects that to also finish the home
		// activity.
		dialog.onBackPressed();
		AppRun.idle();
		assertFalse(dialog.isShowing());
		assertTrue(home.isFinishing());
	}

	@Test
	public void versionAtTheLowestSupportedGoesOn() throws Exception {
		config().addProperty("lowestVersion", 20);
		Activity home = AppRun.launch();
		// No dialog is expected, so there is nothing to wait for; the loop pumps the looper for
		// 1.5 seconds to give the version check time to answer.
		long end = System.currentTimeMillis() + 1500;
		while (System.currentTimeMillis() < end) {
			AppRun.idle();
			Thread.sleep(20);
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A dialog that was shown but is already closed also passes this check.
		assertTrue(dialog == null || !dialog.isShowing());
		assertFalse(home.isFinishing());
	}

	private static JsonObject config() {
		return AppRun.backend().getStore().config();
	}
}
