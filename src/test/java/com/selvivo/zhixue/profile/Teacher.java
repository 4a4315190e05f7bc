package com.selvivo.zhixue.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.AccountArea;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.bean.LoginResult;
import com.selvivo.zhixue.fragment.NewMineFragment;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.ui.HomeActivity;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the profile tests share: a teacher signed up and signed in against the stand-in backend
 * (as the login screen leaves it, through LoginManager), the app started and its Mine tab open.
 */
final class Teacher {
	private static final AtomicInteger NEXT_PHONE = new AtomicInteger(1000);

	final LoginInfo login;
	final HomeActivity home;
	final NewMineFragment mine;

	private Teacher(LoginInfo login, HomeActivity home, NewMineFragment mine) {
		this.login = login;
		this.home = home;
		this.mine = mine;
	}

	/** A fresh phone number no other test uses. */
	static String freshPhone() {
		return "1591010" + NEXT_PHONE.incrementAndGet();
	}

	/** Registers a new teacher (SMS code, registration) and signs in as the app would, then starts the app on the Mine tab. */
	static Teacher signUpAndOpenMine() throws Exception {
		String phone = freshPhone();
		AppRun.post("/interface/validation_servlet", "userMobile", phone);
		String code;
		synchronized (AppRun.backend().getStore()) {
			code = AppRun.backend().getStore().smsCode(phone);
		}
		AppRun.post("/interface/regist_servlet", "userMobile", phone, "userPasswd", "secret1", "validation", code,
				"isTeacher", "1", "cityId", "1");
		return signInAndOpenMine(phone, "secret1");
	}

	/** Signs in as the login screen does (the reply's LoginInfo kept by LoginManager) and opens the Mine tab. */
	static Teacher signInAndOpenMine(String phone, String password) throws Exception {
		LoginResult result = new Gson().fromJson(
				AppRun.post("/interface/LoginServlet", "userName", phone, "userPasswd", password), LoginResult.class);
		LoginManager.getInstance().setLoginInfo(result.getData());
		HomeActivity home = (HomeActivity) AppRun.launch();
		home.findViewById(R.id.tab_mine).performClick();
		AppRun.idle();
		// The Mine tab also opens the login screen; the user is signed in already.
		AppRun.drainStarted(home);
		ShadowToast.reset();
		NewMineFragment mine = null;
		for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
			if (f instanceof NewMineFragment) {
				mine = (NewMineFragment) f;
			}
		}
		return new Teacher(result.getData(), home, mine);
	}

	/** Clicks a row of the Mine tab and starts the screen it opens. */
	<T extends Activity> T open(int rowId, Class<T> screen) {
		View row = mine.getView().findViewById(rowId);
		row.performClick();
		AppRun.idle();
		return AppRun.follow(home, screen);
	}

	/** This user's record in the backend. */
	JsonObject record() {
		synchronized (AppRun.backend().getStore()) {
			return AccountArea.user(AppRun.backend().getStore(), login.getUser().getUserId() + "").deepCopy();
		}
	}

	/** This teacher's own record in the backend. */
	JsonObject teacherRecord() {
		synchronized (AppRun.backend().getStore()) {
			return AppRun.backend().getStore().find("teachers", "userId", login.getUser().getUserId() + "").deepCopy();
		}
	}

	/** Hands the result the finished screen set back to the screen that started it, as the system does. */
	static void returnResult(Activity caller, Activity finished) {
		shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
		AppRun.idle();
	}

	/** A small picture written to the app's files, as a gallery would hand it over. */
	static File picture(Activity activity, String name, int color) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color == 0 ? Color.RED : color);
		File file = new File(activity.getFilesDir(), name);
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
