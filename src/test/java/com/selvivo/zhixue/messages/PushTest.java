/*
 * Simulates tapped push notifications by broadcasting the push service's notification-opened
 * action with a JSON extra. It then reads back, from the application shadow, the activity intent
 * the app started. Tests check the target screen and extras for each notifyType, and that empty or
 * unknown payloads start nothing. A further test checks that logging in through the login screen
 * sets the push alias to the user id and the tag to the role. seed reads the expected text from
 * the backend store, and shows launches the started screen to confirm it displays that text.
 */
package com.selvivo.zhixue.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.Store;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.ui.MyQuestionDetailActivity;
import com.selvivo.zhixue.ui.QuestionDetailActivity;
import com.selvivo.zhixue.ui.WebViewActivity;
import com.selvivo.zhixue.ui.order.NewOrderTeacherActivity;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashSet;

import cn.jpush.android.api.JPushInterface;

/** J38: a tapped push opens what it names; login sets the push alias and tags. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	@Test
	public void tappedPushOpensTheOrderQuestionOrPageItNames() throws Exception {
		ChatTest.logIn(101, "王明", 1);
		launchHome();

		Intent order = tap("{\"notifyType\":\"teacherOrder_make\",\"orderId\":\"1001\"}");
		assertEquals(NewOrderTeacherActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("1001", order.getStringExtra("orderid"));
		assertEquals("teacherView", order.getStringExtra("ordermethod"));
		// The order's course name from the store must appear on the opened screen, which shows
		// that the extras lead to real data.
		shows(order, seed("orders", "orderId", "1001", "courname"));

		Intent answered = tap("{\"notifyType\":\"myAsk_answer\",\"aId\":\"1\"}");
		assertEquals(MyQuestionDetailActivity.class.getName(), answered.getComponent().getClassName());
		assertEquals("1", answered.getStringExtra("askid"));
		assertTrue(answered.getBooleanExtra("frommine", false));
		shows(answered, seed("asks", "aId", "1", "content"));

		Intent asked = tap("{\"notifyType\":\"myStudent_Ask\",\"aId\":\"2\"}");
		assertEquals(QuestionDetailActivity.class.getName(), asked.getComponent().getClassName());
		assertEquals("2", asked.getStringExtra("askid"));

		String url = "https://www.edu-service.example/activity/summer.html";
		Intent page = tap("{\"notifyType\":\"promote\",\"url\":\"" + url + "\"}");
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		// The web screen is built directly from the push intent, then idled so its load call runs
		// before the URL is read.
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
		AppRun.idle();
		assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wv_content)).getLastLoadedUrl());
	}

	@Test
	public void pushWithoutContentOrOfUnknownTypeOpensNothing() throws Exception {
		launchHome();
		// Empty JSON, an empty string and an unknown type each give null, meaning no activity was
		// started.
		assertNull(tap("{}"));
		assertNull(tap(""));
		assertNull(tap("{\"notifyType\":\"somethingNew\",\"aId\":\"1\"}"));
	}

	@Test
	public void loginThroughTheLoginScreenSetsAliasAndRoleTag() throws Exception {
		// Clears the login and any alias or tags left by earlier tests, so the values waited for
		// below can only come from this login.
		LoginManager.getInstance().setLoginInfo(null);
		Application app = RuntimeEnvironment.getApplication();
		JPushInterface.setAlias(app, "", null);
		JPushInterface.setTags(app, Collections.<String>emptySet(), null);
		Activity home = AppRun.launch();

		// With nobody logged in, the Mine tab leads to the login screen.
		home.findViewById(R.id.tab_mine).performClick();
		NewLoginAndRegistActivity login = AppRun.follow(home, NewLoginAndRegistActivity.class);
		((EditText) login.findViewById(R.id.phoneEdit)).setText("13900000102");
		((EditText) login.findViewById(R.id.passEdit)).setText("123456");
		login.findViewById(R.id.registBtn).performClick();

		// Login answers asynchronously, so the test polls until the alias is the expected user id;
		// the tag set must then be exactly the teacher role.
		AppRun.waitFor(() -> "102".equals(JPushInterface.getAlias()));
		assertEquals(new LinkedHashSet<>(Collections.singleton("teacher")), JPushInterface.getTags());
	}

	/** Starts the app and lets go of what its start opened by itself (e.g. the welcome pages). */
	private static void launchHome() throws Exception {
		AppRun.launch();
		// Empties Robolectric's started-activity queue so that tap only sees what the push
		// started. Each call removes one intent, which is why the loop body is empty.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// not followed here
		}
	}

	/** Starts what the push opened and waits until its screen shows the text. */
	private static void shows(Intent intent, String text) throws Exception {
		// The target class is resolved by reflection from the intent's component, and setup takes
		// the activity through create, start and resume.
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		AppRun.waitFor(() -> AppRun.screenOf(activity).contains(text));
	}

	private static String seed(String key, String field, String value, String wanted) {
		synchronized (AppRun.backend().getStore()) {
			// Returns the wanted field of the record that find returns for that field and value,
			// read under the store lock.
			return Store.str(AppRun.backend().getStore().find(key, field, value), wanted);
		}
	}

	/** Delivers a tapped notification as the push service broadcasts it; answers what it started. */
	private static Intent tap(String extra) {
		Application app = RuntimeEnvironment.getApplication();
		Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
				.putExtra(JPushInterface.EXTRA_EXTRA, extra);
		// Setting the package limits delivery to this app's own receivers.
		app.sendBroadcast(push);
		AppRun.idle();
		// Returns null when the receiver started nothing.
		return shadowOf(app).getNextStartedActivity();
	}
}
