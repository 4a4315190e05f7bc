/*
 * Drives the order list screen under Robolectric for a student and for a teacher. Orders are
 * placed through the backend store first, then the user is logged in, and only then is the list
 * opened from the Mine tab, so the first load already holds them. Every row check comes after
 * waitForRows has forced a layout, because a row that has not been laid out has no view holder to
 * read text from.
 */
package com.selvivo.zhixue.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.ui.order.NewOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** J23: the student's and the teacher's order lists, paged and refreshed. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

	@Test
	public void studentListPagesByTenNewestFirstAndRefreshes() throws Exception {
		long me = OrderSteps.newStudent("北京市海淀区学院路30号");
		String first = OrderSteps.placeMathOrder(me, 1, null, 2);
		String last = first;
		// Ten more one-hour orders make eleven in all, so the first page of ten holds only these,
		// and last ends as the most recent order.
		for (int i = 1; i < 11; i++) {
			last = OrderSteps.placeMathOrder(me, 1, null, 1);
		}
		OrderSteps.logIn(me);

		NewOrderListActivity orders = OrderSteps.openOrders(false);
		RecyclerView list = (RecyclerView) orders.findViewById(R.id.recyclerView);
		OrderSteps.waitForRows(list, 10);
		assertEquals(10, list.getAdapter().getItemCount());
		// Newest first puts the last order placed in row 0. In this layout the teacher_name view
		// carries the grade, and user_name carries the other party's name.
		assertEquals(last, AppRun.rowText(list, 0, R.id.order_id));
		assertEquals("初中数学", AppRun.rowText(list, 0, R.id.course_name));
		assertEquals("初一", AppRun.rowText(list, 0, R.id.teacher_name));
		assertEquals("王明", AppRun.rowText(list, 0, R.id.user_name));
		assertEquals("1小时", AppRun.rowText(list, 0, R.id.course_hours));
		assertEquals("108.0元", AppRun.rowText(list, 0, R.id.course_fee));
		// payType 1 shows as 线上支付 with status 待支付, while the payType 0 order below shows 线下支付 with
		// 未提交.
		assertEquals("线上支付", AppRun.rowText(list, 0, R.id.pay_type));
		assertEquals("待支付", AppRun.rowText(list, 0, R.id.btn_status));

		// scrolled to the end: the second page brings the oldest order, 2 hours at 120元 less 10%
		AppRun.settleScroll(list);
		OrderSteps.waitForRows(list, 11);
		assertEquals(11, list.getAdapter().getItemCount());
		assertEquals(first, AppRun.rowText(list, 10, R.id.order_id));
		assertEquals("216.0元", AppRun.rowText(list, 10, R.id.course_fee));

		// an order placed meanwhile shows on top after a pull to refresh, which starts at page 0 again
		OrderSteps.store().find("orders", "orderId", last).addProperty("orderTime", "2026-01-01 08:00:00");
		String newest = OrderSteps.placeMathOrder(me, 0, null, 1);
		AppRun.pullToRefresh((SwipeRefreshLayout) orders.findViewById(R.id.swipeRefresh));
		// The layout is repeated on each try because the adapter refills from page 0, and row 0
		// may still show the old data for a while.
		AppRun.waitFor(() -> {
			OrderSteps.waitForRows(list, 1);
			return newest.equals(AppRun.rowText(list, 0, R.id.order_id));
		});
		// Twelve orders exist now, but a refresh loads only page 0, so the count drops back to
		// ten.
		assertEquals(10, list.getAdapter().getItemCount());
		assertEquals("线下支付", AppRun.rowText(list, 0, R.id.pay_type));
		assertEquals("未提交", AppRun.rowText(list, 0, R.id.btn_status));
	}

	@Test
	public void teacherListShowsTheStudentsWhoReservedAndDoneAsDone() throws Exception {
		int teachId = OrderSteps.newTeacher("赵老师");
		long ann = OrderSteps.newStudent("北京市东城区");
		long bob = OrderSteps.newStudent("北京市丰台区");
		String annOrder = OrderSteps.placeOrder(ann, teachId, 103, 4, "12", 1, null, OrderSteps.day(2), "scheOne", "scheTwo");
		String bobOrder = OrderSteps.placeOrder(bob, teachId, 102, 2, "9", 0, null, OrderSteps.day(3), "scheFive");
		// payState and completeState are set straight in the store, so this order's row reads 已完成
		// while the untouched one reads 未提交.
		OrderSteps.order(annOrder).addProperty("payState", 1);
		OrderSteps.order(annOrder).addProperty("completeState", 1);
		OrderSteps.logIn(OrderSteps.teacherUserId(teachId));

		NewOrderListActivity orders = OrderSteps.openOrders(true);
		RecyclerView list = (RecyclerView) orders.findViewById(R.id.recyclerView);
		OrderSteps.waitForRows(list, 2);
		assertEquals(2, list.getAdapter().getItemCount());
		// The test does not fix the order of the two rows, so each one is found by its order id.
		// rowOf needs bound holders, which waitForRows has laid out.
		int a = OrderSteps.rowOf(list, annOrder);
		int b = OrderSteps.rowOf(list, bobOrder);
		assertEquals(OrderSteps.user(ann).get("realName").getAsString(), AppRun.rowText(list, a, R.id.user_name));
		assertEquals("高中数学", AppRun.rowText(list, a, R.id.course_name));
		assertEquals("360.0元", AppRun.rowText(list, a, R.id.course_fee));
		assertEquals("已完成", AppRun.rowText(list, a, R.id.btn_status));
		assertEquals(OrderSteps.user(bob).get("realName").getAsString(), AppRun.rowText(list, b, R.id.user_name));
		assertEquals("140.0元", AppRun.rowText(list, b, R.id.course_fee));
		assertEquals("未提交", AppRun.rowText(list, b, R.id.btn_status));
	}

	@Test
	public void studentWithoutOrdersSeesTheEmptyNotice() throws Exception {
		OrderSteps.logIn(OrderSteps.newStudent("北京市石景山区"));

		NewOrderListActivity orders = OrderSteps.openOrders(false);

		// With no orders the list stays empty, and the activity shows its text_empty view instead.
		AppRun.waitFor(() -> orders.findViewById(R.id.text_empty).getVisibility() == View.VISIBLE);
		assertTrue(AppRun.screenOf(orders).contains("暂无订单"));
	}
}
