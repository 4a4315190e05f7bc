/*
 * Opens an order's detail screen from the Mine tab's order list and checks what each role sees and
 * can do. OrderSteps writes the orders, coupons, users and teachers to the backend store. Some
 * state changes go straight to the backend through AppRun.postJson, acting as another client.
 * Student tests cover fees, the discounted pay amount and refund, cancelling, and submitting an
 * offline order. The teacher test checks the student's details and the booked time rows.
 */
package com.selvivo.zhixue.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.Store;
import com.selvivo.zhixue.ui.order.NewOrderDetailClassActivity;
import com.selvivo.zhixue.ui.order.NewOrderListActivity;
import com.selvivo.zhixue.ui.order.NewOrderTeacherActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** J24: an order's detail for the student (cancel, submit, refund amount) and for the teacher. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

	/** Opens the order from the list the Mine tab leads to. */
	static <T extends Activity> T openFromList(boolean teacher, String orderId, Class<T> detail) throws Exception {
		// Works for any detail class; the caller passes the class the list is expected to start.
		NewOrderListActivity orders = OrderSteps.openOrders(teacher);
		RecyclerView list = (RecyclerView) orders.findViewById(R.id.recyclerView);
		// Polls until the given order's row exists, since the list loads asynchronously and may
		// hold other orders.
		AppRun.waitFor(() -> {
			OrderSteps.waitForRows(list, 1);
			return OrderSteps.rowOf(list, orderId) >= 0;
		});
		// The row position is looked up again here, because it is only known once the wait
		// succeeds.
		list.findViewHolderForAdapterPosition(OrderSteps.rowOf(list, orderId)).itemView.performClick();
		AppRun.idle();
		return AppRun.follow(orders, detail);
	}

	@Test
	public void studentSeesFeesAndRefundAndCancelsUnpaidOrder() throws Exception {
		long me = OrderSteps.newStudent("北京市海淀区成府路205号");
		String couId = OrderSteps.giveCoupon(me, 20, "新人券");
		// The last argument is the hours: 2 hours at 120 per hour give the 240 order fee below.
		String orderId = OrderSteps.placeMathOrder(me, 1, couId, 2);
		OrderSteps.logIn(me);

		NewOrderDetailClassActivity detail = openFromList(false, orderId, NewOrderDetailClassActivity.class);
		AppRun.waitFor(() -> AppRun.text(detail, R.id.order_id_text).equals(orderId));
		JsonObject order = OrderSteps.order(orderId);
		assertEquals("王明", AppRun.text(detail, R.id.name_text));
		assertEquals("手机号：13900000101", AppRun.text(detail, R.id.mobile_text));
		assertEquals("北京市海淀区成府路205号", AppRun.text(detail, R.id.address_text));
		assertEquals("初中数学", AppRun.text(detail, R.id.course_name_text));
		assertEquals("120元/小时", AppRun.text(detail, R.id.price_text));
		assertEquals("2小时", AppRun.text(detail, R.id.duration_text));
		assertEquals("240元", AppRun.text(detail, R.id.order_fee_text));
		// (240 - 20) * 0.9
		assertEquals("198.0元", AppRun.text(detail, R.id.pay_fee_text));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.refund_layout).getVisibility());
		assertEquals("42.0元", AppRun.text(detail, R.id.refund_amount_text));
		// The schedule is compared with the first item's scheTime from the store, not with a fixed
		// date.
		assertEquals(Store.str(order.getAsJsonArray("items").get(0).getAsJsonObject(), "scheTime"),
				AppRun.text(detail, R.id.schedule_date));
		assertEquals("待支付", AppRun.text(detail, R.id.status_button));

		AppRun.tap(detail, R.id.secondary_action_text);
		// Cancelling goes through a confirm dialog, and the positive button confirms it.
		OrderSteps.answerDialog("亲，确定要取消订单吗?", DialogInterface.BUTTON_POSITIVE);
		AppRun.waitFor(() -> "取消成功".equals(AppRun.lastToast()));
		assertEquals("已取消", AppRun.text(detail, R.id.status_button));
		assertEquals(View.GONE, detail.findViewById(R.id.secondary_action_text).getVisibility());
		// The cancelled order's status no longer leads to payment.
		AppRun.drainStarted(detail);
		AppRun.tap(detail, R.id.status_button);
		assertNull(shadowOf(detail).getNextStartedActivity());
		// The stored orderState is 1 after the cancel, and the coupon's useState reads 0.
		assertEquals(1, Store.num(OrderSteps.order(orderId), "orderState", 0));
		assertEquals(0, Store.num(OrderSteps.store().find("coupons", "couId", couId), "useState", -1));
	}

	@Test
	public void studentSubmitsOfflineOrder() throws Exception {
		long me = OrderSteps.newStudent("北京市朝阳区望京街10号");
		// Pay type 0 shows as offline payment, and one hour gives a pay fee of 120.0 with the
		// refund section hidden.
		String orderId = OrderSteps.placeMathOrder(me, 0, null, 1);
		OrderSteps.logIn(me);

		NewOrderDetailClassActivity detail = openFromList(false, orderId, NewOrderDetailClassActivity.class);
		AppRun.waitFor(() -> AppRun.text(detail, R.id.status_button).equals("未提交"));
		assertEquals("线下支付", AppRun.text(detail, R.id.pay_type_text));
		assertEquals("120.0元", AppRun.text(detail, R.id.pay_fee_text));
		assertEquals(View.GONE, detail.findViewById(R.id.refund_layout).getVisibility());

		AppRun.tap(detail, R.id.submit_order_text);
		OrderSteps.answerDialog("您确定要提交订单吗？", DialogInterface.BUTTON_POSITIVE);
		AppRun.waitFor(() -> "提交成功".equals(AppRun.lastToast()));
		assertEquals("待上课", AppRun.text(detail, R.id.status_button));
		assertEquals(View.GONE, detail.findViewById(R.id.submit_order_text).getVisibility());
		// submitState 1 records the submission in the store.
		assertEquals(1, Store.num(OrderSteps.order(orderId), "submitState", 0));
	}

	@Test
	public void cancellingAnOrderCancelledElsewhereShowsTheRefusal() throws Exception {
		long me = OrderSteps.newStudent("北京市昌平区");
		String orderId = OrderSteps.placeMathOrder(me, 1, null, 1);
		OrderSteps.logIn(me);
		NewOrderDetailClassActivity detail = openFromList(false, orderId, NewOrderDetailClassActivity.class);
		AppRun.waitFor(() -> AppRun.text(detail, R.id.status_button).equals("待支付"));

		// Cancels the order on the backend behind the screen's back, while the screen still shows
		// it as unpaid.
		AppRun.postJson("/interface/cancelOrder_servlet", "orderId", orderId);
		AppRun.tap(detail, R.id.secondary_action_text);
		OrderSteps.answerDialog("亲，确定要取消订单吗?", DialogInterface.BUTTON_POSITIVE);
		AppRun.waitFor(() -> "订单已取消".equals(AppRun.lastToast()));
		// After the refusal toast, the screen keeps its old status until the order is loaded
		// again.
		assertEquals("待支付", AppRun.text(detail, R.id.status_button));

		// The same screen given the order again shows it cancelled, without the unpaid order's actions.
		InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(detail, detail.getIntent());
		AppRun.waitFor(() -> AppRun.text(detail, R.id.status_button).equals("已取消"));
		// Once the order shows as cancelled, the unpaid order's primary action is hidden.
		assertEquals(View.GONE, detail.findViewById(R.id.primary_action_text).getVisibility());
		AppRun.drainStarted(detail);
		AppRun.tap(detail, R.id.status_button);
		assertNull(shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void teacherSeesTheStudentAndTheSchedule() throws Exception {
		int teachId = OrderSteps.newTeacher("钱老师");
		long student = OrderSteps.newStudent("北京市通州区新华大街1号");
		String day = OrderSteps.day(4);
		String orderId = OrderSteps.placeOrder(student, teachId, 103, 3, "10", 0, null, day, "scheTen", "scheElev");
		// Submitting on the backend gives the waiting-for-class status the teacher's screen shows.
		AppRun.postJson("/interface/alreadySubmit_servlet", "orderId", orderId);
		// The teacher logs in with the user id tied to the teacher record, not with the teacher
		// id.
		OrderSteps.logIn(OrderSteps.teacherUserId(teachId));

		NewOrderTeacherActivity detail = openFromList(true, orderId, NewOrderTeacherActivity.class);
		AppRun.waitFor(() -> AppRun.text(detail, R.id.text_orderno).equals(orderId));
		JsonObject user = OrderSteps.user(student);
		assertEquals(Store.str(user, "realName"), AppRun.text(detail, R.id.order_user_name));
		assertEquals("手机号：" + Store.str(user, "userMobile"), AppRun.text(detail, R.id.order_user_mobile));
		assertEquals("北京市通州区新华大街1号", AppRun.text(detail, R.id.order_teacher_address));
		assertEquals("高中数学", AppRun.text(detail, R.id.text_ordercoursename));
		assertEquals("2小时", AppRun.text(detail, R.id.order_tj_course));
		assertEquals("300元", AppRun.text(detail, R.id.text_orderpayprice));
		assertEquals("线下支付", AppRun.text(detail, R.id.text_orderpaytype));
		assertEquals("待上课", AppRun.text(detail, R.id.order_tj_status));
		assertEquals(day, AppRun.text(detail, R.id.textScheduleTime));
		android.view.ViewGroup times = (android.view.ViewGroup) detail.findViewById(R.id.tj_timelist);
		// There is one child per booked slot, matching the two slot names passed to placeOrder.
		assertEquals(2, times.getChildCount());
	}
}
