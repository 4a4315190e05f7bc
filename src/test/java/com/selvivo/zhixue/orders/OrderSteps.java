package com.selvivo.zhixue.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.Store;
import com.selvivo.zhixue.bean.LoginResult;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.ui.HomeActivity;

import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Steps the order tests share: users, orders placed by another client, and walking the screens. */
final class OrderSteps {

	private static int phones;
	private static int slotsUsed;

	private OrderSteps() {
	}

	static Store store() {
		return AppRun.backend().getStore();
	}

	/** A new student (with an address unless null) added to the backend's users; answers the userId. */
	static long newStudent(String address) {
		synchronized (store()) {
			String phone = String.format("1370011%04d", ++phones);
			JsonObject user = AppRun.newUser(phone, "123456", false, "学生" + phones);
			user.addProperty("cityId", 1);
			user.addProperty("cityName", "北京市");
			if (address != null) {
				user.addProperty("userAddress", address);
			}
			return user.get("userId").getAsLong();
		}
	}

	/** A new teacher teaching what 王明 teaches at his prices, without discount; answers the teachId. */
	static int newTeacher(String realName) {
		synchronized (store()) {
			long userId = newStudent(null);
			JsonObject user = user(userId);
			user.addProperty("isTeacher", 1);
			user.addProperty("realName", realName);
			JsonObject teacher = new JsonObject();
			int teachId = (int) store().nextId("teachers", "teachId");
			teacher.addProperty("userId", userId);
			teacher.addProperty("teachId", teachId);
			teacher.add("prices", store().find("teachers", "teachId", "1").get("prices").deepCopy());
			store().list("teachers").add(teacher);
			return teachId;
		}
	}

	static long teacherUserId(int teachId) {
		return Store.num(store().find("teachers", "teachId", String.valueOf(teachId)), "userId", 0);
	}

	static JsonObject user(long userId) {
		return store().find("users", "userId", String.valueOf(userId));
	}

	static JsonObject order(String orderId) {
		return store().find("orders", "orderId", orderId);
	}

	/** Gives the user a coupon of that fee, good until the end of the century; answers its couId. */
	static String giveCoupon(long userId, int fee, String topic) {
		synchronized (store()) {
			String couId = "T" + userId + "-" + (++phones);
			JsonObject coupon = new JsonObject();
			coupon.addProperty("couId", couId);
			coupon.addProperty("userId", userId);
			coupon.addProperty("couFee", fee);
			coupon.addProperty("couTopic", topic);
			coupon.addProperty("cousTime", "2026-01-01");
			coupon.addProperty("coueTime", "2099-12-31");
			coupon.addProperty("useState", 0);
			store().list("coupons").add(coupon);
			return couId;
		}
	}

	/** Logs the user in as the login screen does after the backend accepts the password. */
	static void logIn(long userId) throws Exception {
		JsonObject reply = AppRun.postJson("/interface/LoginServlet", "userName", Store.str(user(userId), "userMobile"),
				"userPasswd", Store.str(user(userId), "password"));
		LoginResult result = new Gson().fromJson(reply, LoginResult.class);
		LoginManager.getInstance().setLoginInfo(result.getData());
	}

	static final String[] SLOTS = {"scheOne", "scheTwo", "scheThree", "scheFour", "scheFive", "scheSix",
			"scheSeven", "scheEight", "scheNine", "scheTen", "scheElev", "scheTwelve"};

	/** A day from tomorrow on, as yyyy-MM-dd. */
	static String day(int fromToday) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, fromToday);
		return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
	}

	/** Places an order through the backend as another client would; answers its orderId. */
	static String placeOrder(long userId, int teachId, int courId, int factorId, String courseAtt, int payType,
			String couId, String day, String... slots) throws Exception {
		JsonObject so = new JsonObject();
		so.addProperty("userId", userId);
		so.addProperty("teachId", teachId);
		so.addProperty("courId", courId);
		so.addProperty("factorId", factorId);
		so.addProperty("courseAtt", courseAtt);
		so.addProperty("payType", payType);
		if (couId != null) {
			so.addProperty("couId", couId);
		}
		JsonObject block = new JsonObject();
		block.addProperty("prepareTime", day);
		JsonArray times = new JsonArray();
		for (String slot : slots) {
			times.add(slot);
		}
		block.add("timeBlock", times);
		JsonArray data = new JsonArray();
		data.add(block);
		so.add("data", data);
		JsonObject reply = AppRun.postJson("/interface/submitOrder_servlet", "json", so.toString());
		if (reply.get("ret").getAsInt() != 0) {
			throw new AssertionError("order refused: " + reply);
		}
		return reply.get("data").getAsString();
	}

	/**
	 * An order of teacher 王明 (teachId 1: 初中数学, 初一, 120元/小时, 9折 online) for the user, of that
	 * many hours on one day; the slots are ones no earlier order of these tests took.
	 */
	static String placeMathOrder(long userId, int payType, String couId, int hours) throws Exception {
		if (slotsUsed % 12 + hours > 12) {
			slotsUsed += 12 - slotsUsed % 12;
		}
		String[] slots = new String[hours];
		for (int i = 0; i < hours; i++) {
			slots[i] = SLOTS[slotsUsed % 12 + i];
		}
		String day = day(1 + (slotsUsed / 12) % 26);
		slotsUsed += hours;
		return placeOrder(userId, 1, 102, 1, "7", payType, couId, day, slots);
	}

	/** Starts the app and opens the Mine tab; answers the home screen. */
	static HomeActivity openMine() throws Exception {
		HomeActivity home = (HomeActivity) AppRun.launch();
		((RadioButton) home.findViewById(R.id.tab_mine)).performClick();
		AppRun.idle();
		AppRun.drainStarted(home);
		return home;
	}

	/** Waits until the list shows at least count rows, laid out. */
	static void waitForRows(RecyclerView list, int count) {
		AppRun.waitFor(() -> {
			list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
			list.layout(0, 0, 480, 8000);
			return list.getAdapter() != null && list.getAdapter().getItemCount() >= count
					&& list.getChildCount() >= count;
		});
	}

	/** The row of the list showing that order id, or -1. */
	static int rowOf(RecyclerView list, String orderId) {
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
			if (holder != null && orderId.equals(AppRun.rowText(list, i, R.id.order_id))) {
				return i;
			}
		}
		return -1;
	}

	/** Opens the order list from the Mine tab (the student's or the teacher's entry). */
	static com.selvivo.zhixue.ui.order.NewOrderListActivity openOrders(boolean teacher) throws Exception {
		HomeActivity home = openMine();
		AppRun.tap(home, teacher ? R.id.ll_item_teacher_orders : R.id.ll_item_orders);
		return AppRun.follow(home, com.selvivo.zhixue.ui.order.NewOrderListActivity.class);
	}

	/** The dialog on screen now: answers it with the button (DialogInterface.BUTTON_...) after checking its text. */
	static void answerDialog(String text, int button) {
		android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		if (shown == null || !shown.isShowing()) {
			throw new AssertionError("no dialog on screen");
		}
		String texts = dump(shown.getWindow().getDecorView());
		if (!texts.contains(text)) {
			throw new AssertionError("dialog " + shown + " shows " + texts + ", not " + text);
		}
		if (shown instanceof android.support.v7.app.AlertDialog) {
			((android.support.v7.app.AlertDialog) shown).getButton(button).performClick();
		} else {
			((android.app.AlertDialog) shown).getButton(button).performClick();
		}
		AppRun.idle();
	}

	private static String dump(View view) {
		StringBuilder out = new StringBuilder();
		if (view instanceof android.widget.TextView) {
			out.append(((android.widget.TextView) view).getText()).append('|');
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				out.append(dump(((android.view.ViewGroup) view).getChildAt(i)));
			}
		}
		return out.toString();
	}

	/** Starts the activity that the caller started for a result, as the system would. */
	static <T extends Activity> T followForResult(Activity caller, Class<T> expected) {
		Intent next = shadowOf(caller).peekNextStartedActivityForResult().intent;
		if (!next.getComponent().getClassName().equals(expected.getName())) {
			throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
		}
		return start(expected, next);
	}

	/** Hands the result the finished callee set back to the caller that started it for a result. */
	static void returnResult(Activity caller, Activity callee) {
		Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
		shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
		AppRun.idle();
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		AppRun.idle();
		return activity;
	}

}
