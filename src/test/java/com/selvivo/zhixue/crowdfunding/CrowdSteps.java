package com.selvivo.zhixue.crowdfunding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.Store;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.bean.LoginResult;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.helper.UserDataManager;
import com.selvivo.zhixue.ui.HomeActivity;
import com.selvivo.zhixue.ui.crowdfunding.CrowdFundingDetailActivity;
import com.selvivo.zhixue.ui.crowdfunding.CrowdFundingListActivity;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Steps the crowdfunding tests share: users, orders placed by another client, and walking the screens. */
final class CrowdSteps {

	private CrowdSteps() {
	}

	static Store store() {
		return AppRun.backend().getStore();
	}

	/** A new student added to the backend's users; answers the userId. */
	static long newUser(String realName) {
		synchronized (store()) {
			// The phone follows the userId the new user gets.
			String phone = String.format("1370013%04d", store().nextId("users", "userId") % 10000);
			JsonObject user = AppRun.newUser(phone, "123456", false, realName);
			user.addProperty("cityId", 1);
			user.addProperty("cityName", "北京市");
			return user.get("userId").getAsLong();
		}
	}

	static String phone(long userId) {
		return Store.str(store().find("users", "userId", String.valueOf(userId)), "userMobile");
	}

	/** Logs the user in as the login screen's callback does once the backend accepts the password. */
	static void logIn(long userId) throws Exception {
		JsonObject reply = AppRun.postJson("/interface/LoginServlet", "userName", phone(userId), "userPasswd", "123456");
		LoginInfo info = new Gson().fromJson(reply, LoginResult.class).getData();
		LoginManager.getInstance().setLoginInfo(info);
		UserDataManager.getInstance().setUserInfo(info.getUser());
	}

	static void logOut() {
		LoginManager.getInstance().setLoginInfo(null);
	}

	/** The user attends the project through the backend as another client would; answers the attendId. */
	static String attend(long userId, int projectId, int amount) throws Exception {
		JsonObject reply = AppRun.postJson("/diy/project/attendProject.json", "map['projectId']", String.valueOf(projectId),
				"map['userId']", String.valueOf(userId), "map['attendType']", "1",
				"map['attendAmount']", String.valueOf(amount));
		if (reply.get("ret").getAsInt() != 0) {
			throw new AssertionError("attendance refused: " + reply);
		}
		return reply.get("data").getAsString();
	}

	static JsonObject order(String attendId) {
		synchronized (store()) {
			return store().find("projectOrders", "attendId", attendId).deepCopy();
		}
	}

	/** Starts the app and taps the home grid's crowdfunding entry (icon_home_fundraising). */
	static CrowdFundingListActivity openList() throws Exception {
		HomeActivity home = (HomeActivity) AppRun.launch();
		AppRun.drainStarted(home);
		RecyclerView grid = (RecyclerView) home.findViewById(R.id.rv_home);
		layOut(grid);
		grid.findViewHolderForAdapterPosition(6).itemView.performClick();
		AppRun.idle();
		return AppRun.follow(home, CrowdFundingListActivity.class);
	}

	/** Opens the project list from the start and taps the project of that theme. */
	static CrowdFundingDetailActivity openDetail(String theme) throws Exception {
		CrowdFundingListActivity list = openList();
		RecyclerView rows = (RecyclerView) list.findViewById(R.id.rv_cf_list);
		waitForRows(rows, 10);
		for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
			if (theme.equals(AppRun.rowText(rows, i, R.id.crowdFundingItemTitle))) {
				rows.findViewHolderForAdapterPosition(i).itemView.performClick();
				AppRun.idle();
				return AppRun.follow(list, CrowdFundingDetailActivity.class);
			}
		}
		throw new AssertionError("no project " + theme + " in\n" + AppRun.screenOf(list));
	}

	/** Lays the list out on a tall screen, so that every row it holds has a view. */
	static void layOut(RecyclerView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 20000);
	}

	/** Waits until the list holds exactly count rows, laid out. */
	static void waitForRows(RecyclerView list, int count) {
		AppRun.waitFor(() -> {
			layOut(list);
			return list.getAdapter().getItemCount() == count && list.getChildCount() == count;
		});
	}

	static View rowView(RecyclerView list, int position, int id) {
		return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
	}

	/** The dialog on screen now: answers it with the button after checking that it shows the text. */
	static void answerDialog(String text, int button) {
		android.app.Dialog shown = ShadowDialog.getLatestDialog();
		if (shown == null || !shown.isShowing()) {
			throw new AssertionError("no dialog on screen");
		}
		String texts = dump(shown.getWindow().getDecorView());
		if (!texts.contains(text)) {
			throw new AssertionError("the dialog shows " + texts + ", not " + text);
		}
		((android.app.AlertDialog) shown).getButton(button).performClick();
		AppRun.idle();
	}

	static String dump(View view) {
		StringBuilder out = new StringBuilder();
		if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
			out.append(((TextView) view).getText()).append('|');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.append(dump(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out.toString();
	}

	/** A private field of an object (a stand-in's or a library's state the screen shows). */
	static Object field(Object owner, String name) throws Exception {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}
}
