/*
 * Walks the reservation flow from the home screen to a submitted order for a tutor found by name
 * in the tutor list. Helpers move through the home screen, the tutor list and the teacher detail
 * to the submit screen, pick entries from its dropdown popups, and tap free slots of a day in its
 * grid. After a submit, the tests read the created order from the backend store by user id and
 * follow the app on to the payment screen. Other tests check that submitting refuses, in turn, a
 * missing course, grade, address or slot, and a slot another client took meanwhile.
 */
package com.selvivo.zhixue.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.Store;
import com.selvivo.zhixue.bean.newbean.ReserveClass;
import com.selvivo.zhixue.ui.NewTeacherDetailActivity;
import com.selvivo.zhixue.ui.NewTutorListActivity;
import com.selvivo.zhixue.ui.order.NewCouponActivity;
import com.selvivo.zhixue.ui.order.NewOrderDetailClassActivity;
import com.selvivo.zhixue.ui.order.NewSubmitOrderActivity;
import com.selvivo.zhixue.ui.order.NewSubmitPaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J21: reserving a teacher from the teacher detail: course, grade, time slots, address, coupon. */
@RunWith(RobolectricTestRunner.class)
public class ReserveOrderTest {

	/** From the start: home, its tutor list entry, the row of 李华, her detail; then 预约. */
	private static NewSubmitOrderActivity reserveLiHua() throws Exception {
		Activity home = AppRun.launch();
		RecyclerView grid = (RecyclerView) home.findViewById(R.id.rv_home);
		// Row 1 of the home grid is the entry that opens the tutor list, and it is clicked only
		// once its holder is bound.
		AppRun.waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null);
		grid.findViewHolderForAdapterPosition(1).itemView.performClick();
		NewTutorListActivity tutors = AppRun.open(home, NewTutorListActivity.class);
		RecyclerView rows = (RecyclerView) tutors.findViewById(R.id.recycler_view);
		// The tutor list loads asynchronously, so each try lays the rows out again until the
		// wanted name appears.
		AppRun.waitFor(() -> {
			OrderSteps.waitForRows(rows, 1);
			return rowOf(rows, "李华") >= 0;
		});
		rows.findViewHolderForAdapterPosition(rowOf(rows, "李华")).itemView.performClick();
		NewTeacherDetailActivity detail = AppRun.open(tutors, NewTeacherDetailActivity.class);
		// The reserve tap waits until the detail has loaded: the reserve button shows the tutor's
		// name, the price tags exist and the schedule grid has an adapter.
		AppRun.waitFor(() -> AppRun.text(detail, R.id.reserve_btn).equals("李华")
				&& ((ViewGroup) detail.findViewById(R.id.price_tag_list)).getChildCount() > 0
				&& ((GridView) detail.findViewById(R.id.teacher_schedule_grid)).getAdapter() != null);
		AppRun.tap(detail, R.id.reserve_btn);
		return AppRun.follow(detail, NewSubmitOrderActivity.class);
	}

	/**
	 * Matches on the teacher_name text and skips rows without a bound holder, so -1 can also mean
	 * the row is not laid out yet.
	 */
	private static int rowOf(RecyclerView rows, String name) {
		for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
			RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
			if (row != null && name.equals(((TextView) row.itemView.findViewById(R.id.teacher_name)).getText().toString())) {
				return i;
			}
		}
		return -1;
	}

	/** Opens the dropdown and picks its row. */
	private static void choose(NewSubmitOrderActivity reserve, int selector, int row) {
		AppRun.tap(reserve, selector);
		// The dropdown is a PopupWindow, taken as the latest one the application shows, and its
		// list has the id listPopupList.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = (ListView) popup.getContentView().findViewById(R.id.listPopupList);
		list.performItemClick(null, row, row);
		AppRun.idle();
	}

	/** Taps the first day offered, then its first free slots; answers the day and the slots. */
	private static List<String> pickSlots(NewSubmitOrderActivity reserve, int count) {
		GridView days = (GridView) reserve.findViewById(R.id.calendarGrid);
		int pos = 0;
		// Skips days whose state is not 0. The loop relies on at least one such day being offered.
		while (((ReserveClass) days.getAdapter().getItem(pos)).getState() != 0) {
			pos++;
		}
		ReserveClass day = (ReserveClass) days.getAdapter().getItem(pos);
		days.performItemClick(null, pos, pos);
		AppRun.idle();
		List<String> picked = new ArrayList<>();
		picked.add(day.getClassDate());
		ViewGroup slots = (ViewGroup) reserve.findViewById(R.id.timeSlotContainer);
		// picked already holds the date, so this bound lets in exactly count slots. For count 2 it
		// picks at sizes 1 and 2 and stops at 3.
		for (int i = 0; i < 12 && picked.size() <= count; i++) {
			// A slot value of 0 counts as free. Child i of the container, SLOTS[i] and getter i in
			// slotOf all stand for the same hour.
			if (slotOf(day, i) == 0) {
				slots.getChildAt(i).performClick();
				picked.add(OrderSteps.SLOTS[i]);
			}
		}
		AppRun.idle();
		return picked;
	}

	private static int slotOf(ReserveClass day, int i) {
		int[] all = {day.getScheOne(), day.getScheTwo(), day.getScheThree(), day.getScheFour(), day.getScheFive(),
				day.getScheSix(), day.getScheSeven(), day.getScheEight(), day.getScheNine(), day.getScheTen(),
				day.getScheElev(), day.getScheTwelve()};
		return all[i];
	}

	/** The order the backend holds for the user, or null. */
	private static JsonObject orderOf(long userId) {
		// Each test's student is new, so any order found for this user was created by that test.
		return OrderSteps.store().find("orders", "userId", String.valueOf(userId));
	}

	@Test
	public void studentReservesTwoHoursWithACouponAndTheOrderIsCreated() throws Exception {
		long me = OrderSteps.newStudent("北京市海淀区中关村南大街5号");
		String couId = OrderSteps.giveCoupon(me, 30, "英语券");
		OrderSteps.logIn(me);
		NewSubmitOrderActivity reserve = reserveLiHua();
		assertEquals("北京市海淀区中关村南大街5号", AppRun.text(reserve, R.id.addressText));

		choose(reserve, R.id.subjectSelector, 0);
		assertEquals("初中英语", AppRun.text(reserve, R.id.subjectSelector));
		choose(reserve, R.id.gradeSelector, 0);
		assertEquals("初二", AppRun.text(reserve, R.id.gradeSelector));
		List<String> picked = pickSlots(reserve, 2);
		String[] date = picked.get(0).split("-");
		// The hint shows the month through parseInt and the day as it stands, so month 03 and day
		// 05 read 3月05日.
		assertEquals(Integer.parseInt(date[1]) + "月" + date[2] + "日", AppRun.text(reserve, R.id.hintText));
		// Two slots at 120 make 240. The single offline slot in the next test shows 120.0.
		assertEquals("￥240.0", AppRun.text(reserve, R.id.totalPriceText));

		AppRun.tap(reserve, R.id.couponLayout);
		// The coupon screen is started for a result. Clicking its only row finishes it, and
		// returnResult hands the pick back to the submit screen.
		NewCouponActivity coupons = OrderSteps.followForResult(reserve, NewCouponActivity.class);
		RecyclerView list = (RecyclerView) coupons.findViewById(R.id.list_view);
		OrderSteps.waitForRows(list, 1);
		list.findViewHolderForAdapterPosition(0).itemView.performClick();
		assertTrue(coupons.isFinishing());
		OrderSteps.returnResult(reserve, coupons);
		assertEquals("-￥30.0元", AppRun.text(reserve, R.id.couponText));
		assertEquals("已使用", AppRun.text(reserve, R.id.couponStatus));
		// 240 less the 30 coupon gives 210, while originalPriceText keeps 240.
		assertEquals("￥210.0", AppRun.text(reserve, R.id.totalPriceText));
		assertEquals("￥240.0", AppRun.text(reserve, R.id.originalPriceText));

		AppRun.tap(reserve, R.id.confirmButton);
		AppRun.waitFor(() -> "订单提交成功".equals(AppRun.lastToast()));
		JsonObject order = orderOf(me);
		assertEquals(102, Store.num(order, "tUserId", 0));
		assertEquals(2, Store.num(order, "scheNum", 0));
		assertEquals(240, Store.num(order, "orderFee", 0));
		assertEquals(210.0, order.get("payFee").getAsDouble(), 0.001);
		assertEquals(couId, Store.str(order, "couId"));
		// Index 0 of picked is the date, and indexes 1 and 2 are the slots, so item 1 of the order
		// should hold the second slot picked.
		assertEquals(picked.get(0), Store.str(order.getAsJsonArray("items").get(0).getAsJsonObject(), "scheTime"));
		assertEquals(picked.get(2), Store.str(order.getAsJsonArray("items").get(1).getAsJsonObject(), "schedule"));
		assertEquals(1, Store.num(OrderSteps.store().find("coupons", "couId", couId), "useState", 0));

		NewSubmitPaymentActivity pay = AppRun.follow(reserve, NewSubmitPaymentActivity.class);
		AppRun.waitFor(() -> AppRun.text(pay, R.id.orderIdText).equals(Store.str(order, "orderId")));
		// The dialog must be answered before the screen is read. For online payment it asks the
		// user to pay within thirty minutes.
		OrderSteps.answerDialog("订单已提交，请在三十分钟内支付订单", DialogInterface.BUTTON_POSITIVE);
		assertEquals("210.0元", AppRun.text(pay, R.id.priceText));
		assertEquals("30.0元", AppRun.text(pay, R.id.dateText));
		assertEquals("2小时", AppRun.text(pay, R.id.teacherNameText));
	}

	@Test
	public void offlineReservationIsConfirmedAsSubmitted() throws Exception {
		long me = OrderSteps.newStudent("北京市西城区金融街7号");
		OrderSteps.logIn(me);
		NewSubmitOrderActivity reserve = reserveLiHua();
		choose(reserve, R.id.subjectSelector, 0);
		choose(reserve, R.id.gradeSelector, 0);
		pickSlots(reserve, 1);
		// This option makes the order payType 0, the offline kind, which is confirmed rather than
		// paid.
		AppRun.tap(reserve, R.id.wechatLayout);
		assertEquals("￥120.0", AppRun.text(reserve, R.id.totalPriceText));

		AppRun.tap(reserve, R.id.confirmButton);
		AppRun.waitFor(() -> "订单提交成功".equals(AppRun.lastToast()));
		JsonObject order = orderOf(me);
		assertEquals(0, Store.num(order, "payType", -1));
		NewSubmitPaymentActivity pay = AppRun.follow(reserve, NewSubmitPaymentActivity.class);
		AppRun.waitFor(() -> AppRun.text(pay, R.id.orderIdText).equals(Store.str(order, "orderId")));
		OrderSteps.answerDialog("订单已提交，请在三十分钟内确认订单", DialogInterface.BUTTON_POSITIVE);
		assertEquals("确认订单", AppRun.text(pay, R.id.payButton));

		AppRun.tap(pay, R.id.payButton);
		OrderSteps.answerDialog("确认订单吗？", DialogInterface.BUTTON_POSITIVE);
		AppRun.waitFor(pay::isFinishing);
		// order is the object read from the store after the submit, and the check expects it to
		// show the submitState that the confirmation set.
		assertEquals(1, Store.num(order, "submitState", 0));
		NewOrderDetailClassActivity detail = AppRun.follow(pay, NewOrderDetailClassActivity.class);
		AppRun.waitFor(() -> AppRun.text(detail, R.id.status_button).equals("待上课"));
	}

	@Test
	public void reservingChecksCourseGradeAndAddressInTurn() throws Exception {
		long me = OrderSteps.newStudent(null);
		OrderSteps.logIn(me);
		NewSubmitOrderActivity reserve = reserveLiHua();

		// Each missing field is reported in turn: subject, then grade, then address. Tapping the
		// grade dropdown before a subject only toasts for the subject.
		AppRun.tap(reserve, R.id.confirmButton);
		assertEquals("亲，请选择科目", AppRun.lastToast());
		AppRun.tap(reserve, R.id.gradeSelector);
		assertEquals("亲，请先选择科目~", AppRun.lastToast());
		choose(reserve, R.id.subjectSelector, 0);
		AppRun.tap(reserve, R.id.confirmButton);
		assertEquals("亲，请选择年级", AppRun.lastToast());
		choose(reserve, R.id.gradeSelector, 0);
		AppRun.tap(reserve, R.id.confirmButton);
		assertEquals("亲，请设置地址", AppRun.lastToast());
		assertNull(orderOf(me));
	}

	@Test
	public void reservingNeedsASlotAndOneStillFree() throws Exception {
		long me = OrderSteps.newStudent("北京市东城区王府井大街9号");
		OrderSteps.logIn(me);
		NewSubmitOrderActivity reserve = reserveLiHua();
		choose(reserve, R.id.subjectSelector, 0);
		choose(reserve, R.id.gradeSelector, 0);

		AppRun.tap(reserve, R.id.confirmButton);
		assertEquals("亲，您未选择课时哦~", AppRun.lastToast());

		// another family books the same hour first
		List<String> picked = pickSlots(reserve, 1);
		// Another new student books the same day and first slot under teachId 2 before this one
		// submits. The backend then refuses, and the toast names the date.
		OrderSteps.placeOrder(OrderSteps.newStudent("北京市"), 2, 302, 5, "8", 0, null, picked.get(0), picked.get(1));
		AppRun.tap(reserve, R.id.confirmButton);
		AppRun.waitFor(() -> (picked.get(0) + " 所选时段已被预约，请重新选择").equals(AppRun.lastToast()));
		assertNull(orderOf(me));
		assertFalse(reserve.isFinishing());
	}
}
