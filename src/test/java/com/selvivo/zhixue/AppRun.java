package com.selvivo.zhixue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.selvivo.zhixue.backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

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
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				dump(group.getChildAt(i), out, indent);
			}
		}
	}
}
