package com.selvivo.zhixue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvivo.zhixue.backend.BackendServer;
import com.selvivo.zhixue.backend.Store;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as its users do: the stand-in backend on loopback, the manifest's launcher
 * activity, and the main looper turned until the screen shows what a test waits for.
 */
public final class AppRun {
	private static BackendServer backend;

	private AppRun() {
	}

	/** Starts the stand-in backend once per test JVM and points the app's endpoint at it. */
	public static synchronized BackendServer backend() {
		if (backend == null) {
			backend = BackendServer.start(0);
			System.setProperty("zhixue.api.endpoint", backend.getUrl());
		}
		return backend;
	}

	/** Starts the activity that the manifest names as the launcher. */
	public static Activity launch() throws ClassNotFoundException {
		backend();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0);
		Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name)
				.asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, main);
		controller.setup();
		idle();
		return controller.get();
	}

	/** Starts the activity that the last one started, as the system would. */
	public static <T extends Activity> T follow(Activity from, Class<T> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
			throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
		}
		T activity = Robolectric.buildActivity(expected, next).setup().get();
		idle();
		return activity;
	}

	/** Turns the main looper until the condition holds, waiting for answers from the backend. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out; the screen shows:\n" + screenOf(null));
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Starts the activity of that class that the given one started last, skipping others (e.g. WelcomePage). */
	public static <T extends Activity> T open(Activity from, Class<T> type) {
		Intent next;
		do {
			next = shadowOf(from).getNextStartedActivity();
			if (next == null) {
				throw new AssertionError(type.getSimpleName() + " was not started");
			}
		} while (!next.getComponent().getClassName().equals(type.getName()));
		T activity = Robolectric.buildActivity(type, next).setup().get();
		idle();
		return activity;
	}

	/** Forgets the activities started so far, so the next one is the one a test click starts. */
	public static void drainStarted(Activity from) {
		while (shadowOf(from).getNextStartedActivity() != null) {
			// dropped
		}
	}

	/** Taps the view of the given id in the activity's window. */
	public static void tap(Activity activity, int id) {
		View view = activity.findViewById(id);
		if (view == null) {
			throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id)
					+ " in\n" + screenOf(activity));
		}
		view.performClick();
		idle();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The text of a view in the row at that position of the list. */
	public static String rowText(RecyclerView list, int position, int id) {
		RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
		if (holder == null) {
			throw new AssertionError("row " + position + " is not shown");
		}
		return ((TextView) holder.itemView.findViewById(id)).getText().toString();
	}

	/** A finger moving slowly over the view from fromY to toY in ten steps, then time to settle. */
	public static void slide(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, fromY + i * (toY - fromY) / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, toY, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	/** A finger pulls the layout down from its top and lets go, as a pull to refresh. */
	public static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
		slide(layout, 10, 410);
		// A drawn frame tells the spinner that its animation has run; no frame is drawn here.
		Field spinner = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
		spinner.setAccessible(true);
		Method ended = View.class.getDeclaredMethod("onAnimationEnd");
		ended.setAccessible(true);
		ended.invoke(spinner.get(layout));
		idle();
	}

	/** Lets the list's scroll listeners see a drag that came to rest (at the end, as laid out). */
	public static void settleScroll(RecyclerView list) throws Exception {
		Method setScrollState = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
		setScrollState.setAccessible(true);
		setScrollState.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
		setScrollState.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
		idle();
	}

	/**
	 * Posts a form (names and values in turn) to the stand-in backend as another client would;
	 * answers the body.
	 */
	public static String post(String path, String... fields) throws IOException {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < fields.length; i += 2) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(fields[i], "UTF-8")).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
		}
		HttpURLConnection c = (HttpURLConnection) new URL(backend().getUrl() + path).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** As post, answering the JSON reply. */
	public static JsonObject postJson(String path, String... fields) throws IOException {
		return new Gson().fromJson(post(path, fields), JsonObject.class);
	}

	/**
	 * A new user added to the stand-in backend's users, as a registration leaves it (the phone its
	 * userName and userMobile); answers the stored record, to which a caller that holds the store's
	 * lock may add more.
	 */
	public static JsonObject newUser(String phone, String password, boolean teacher, String realName) {
		Store store = backend().getStore();
		synchronized (store) {
			JsonObject user = new JsonObject();
			user.addProperty("userId", store.nextId("users", "userId"));
			user.addProperty("userName", phone);
			user.addProperty("userMobile", phone);
			user.addProperty("password", password);
			user.addProperty("isTeacher", teacher ? 1 : 0);
			user.addProperty("realName", realName);
			store.list("users").add(user);
			return user;
		}
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The visible texts and controls of an activity, one a line, as a person reads them. */
	public static String screenOf(Activity activity) {
		if (activity == null) {
			return "";
		}
		StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
		dump(activity.getWindow().getDecorView(), out, "  ");
		return out.toString();
	}

	private static void dump(View view, StringBuilder out, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			String kind = view instanceof EditText ? "[field] "
					: view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ")
					: view.isClickable() ? "[button] " : "";
			CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
			if (shown != null && shown.length() > 0 || kind.length() > 0) {
				out.append(indent).append(kind).append(shown == null ? "" : shown).append('\n');
			}
		}
		if (view instanceof ImageView && view.isClickable()) {
			out.append(indent).append("[image button]\n");
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				dump(group.getChildAt(i), out, indent);
			}
		}
	}
}
