/*
 * Covers the payment screen reached from an unpaid order, checking both what it shows and what the
 * backend store holds afterwards. Each test creates a fresh student and a one-hour online order,
 * so no state carries over between tests. PayTask.setNextResult scripts what the next payment call
 * answers. When a test sets nothing, the screen stays open and the order stays unpaid. A coupon of
 * 200 against the 108.0元 fee brings the price to 0.0元 and turns paying into confirming the order.
 */
package com.selvivo.zhixue.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.alipay.sdk.app.PayTask;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.Store;
import com.selvivo.zhixue.ui.order.NewOrderDetailClassActivity;
import com.selvivo.zhixue.ui.order.NewOrderListActivity;
import com.selvivo.zhixue.ui.order.NewSubmitPaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J22: paying an order with Alipay or WeChat, whose stand-ins leave it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	/** A new logged-in student's online order, opened for payment from its 待支付 in the order list. */
	private static NewSubmitPaymentActivity openPayment(String couId, String[] orderIdOut) throws Exception {
		long me = OrderSteps.newStudent("北京市海淀区颐和园路5号");
		// A null couId means no coupon, and an empty string means a fresh coupon of 200 for this
		// student. Any other value is used as given.
		String orderId = OrderSteps.placeMathOrder(me, 1, couId == null ? null : couId.isEmpty()
				? OrderSteps.giveCoupon(me, 200, "大额券") : couId, 1);
		// The order id goes back through the one-element array because the method already returns
		// the payment screen.
		orderIdOut[0] = orderId;
		OrderSteps.logIn(me);
		NewOrderListActivity orders = OrderSteps.openOrders(false);
		RecyclerView list = (RecyclerView) orders.findViewById(R.id.recyclerView);
		OrderSteps.waitForRows(list, 1);
		// The new student has exactly this one order, so row 0 is it. Tapping its 待支付 status
		// starts the payment screen.
		list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_status).performClick();
		AppRun.idle();
		NewSubmitPaymentActivity pay = AppRun.follow(orders, NewSubmitPaymentActivity.class);
		// The id text matches only once the screen has loaded this order, so the field checks
		// after this point read loaded data.
		AppRun.waitFor(() -> AppRun.text(pay, R.id.orderIdText).equals(orderId));
		return pay;
	}

	@Test
	public void alipayStandInAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
		String[] orderId = new String[1];
		NewSubmitPaymentActivity pay = openPayment(null, orderId);
		assertEquals("初中数学", AppRun.text(pay, R.id.courseNameText));
		assertEquals("1小时", AppRun.text(pay, R.id.teacherNameText));
		assertEquals("108.0元", AppRun.text(pay, R.id.priceText));
		assertEquals("北京市海淀区颐和园路5号", AppRun.text(pay, R.id.tipText));
		assertEquals(View.GONE, pay.findViewById(R.id.detailLayout).getVisibility());
		assertTrue(((RadioButton) pay.findViewById(R.id.paymentAlipayRadio)).isChecked());
		assertEquals("确认支付", AppRun.text(pay, R.id.payButton));

		AppRun.tap(pay, R.id.payButton);
		// With no scripted result the screen toasts an empty string, and payState stays 0. The
		// default of -1 would reveal a missing field rather than pass.
		AppRun.waitFor(() -> "".equals(AppRun.lastToast()));
		assertFalse(pay.isFinishing());
		assertEquals(0, Store.num(OrderSteps.order(orderId[0]), "payState", -1));
	}

	@Test
	public void wechatStandInReachesNoWeChatAndTheOrderStaysUnpaid() throws Exception {
		String[] orderId = new String[1];
		NewSubmitPaymentActivity pay = openPayment(null, orderId);

		AppRun.tap(pay, R.id.paymentWechatLayout);
		assertTrue(((RadioButton) pay.findViewById(R.id.paymentWechatRadio)).isChecked());
		assertFalse(((RadioButton) pay.findViewById(R.id.paymentAlipayRadio)).isChecked());
		AppRun.tap(pay, R.id.payButton);

		AppRun.waitFor(() -> "您没有安装微信".equals(AppRun.lastToast()));
		// A prepayId in the store shows the backend was asked to prepare the payment before the
		// app found no client installed.
		assertNotNull(Store.str(OrderSteps.order(orderId[0]), "prepayId"));
		assertEquals(0, Store.num(OrderSteps.order(orderId[0]), "payState", -1));
		assertFalse(pay.isFinishing());
	}

	@Test
	public void alipayAnsweringPaidOpensTheOrderDetail() throws Exception {
		String[] orderId = new String[1];
		NewSubmitPaymentActivity pay = openPayment(null, orderId);

		PayTask.setNextResult("resultStatus={9000};memo={};result={}");
		AppRun.tap(pay, R.id.payButton);

		AppRun.waitFor(() -> "支付成功".equals(AppRun.lastToast()));
		assertTrue(pay.isFinishing());
		Intent next = shadowOf(pay).getNextStartedActivity();
		assertEquals(NewOrderDetailClassActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(orderId[0], next.getStringExtra("orderid"));
	}

	@Test
	public void payingFromTheOrderDetailShowsItDoneThere() throws Exception {
		long me = OrderSteps.newStudent("北京市海淀区中关村大街1号");
		String orderId = OrderSteps.placeMathOrder(me, 1, null, 1);
		OrderSteps.logIn(me);
		NewOrderDetailClassActivity detail = OrderDetailTest.openFromList(false, orderId, NewOrderDetailClassActivity.class);
		AppRun.waitFor(() -> AppRun.text(detail, R.id.status_button).equals("待支付"));
		AppRun.tap(detail, R.id.status_button);
		// The request is peeked rather than taken, so its intent is still at hand for
		// receiveResult after the payment screen finishes.
		ShadowActivity.IntentForResult request = shadowOf(detail).peekNextStartedActivityForResult();
		NewSubmitPaymentActivity pay = AppRun.follow(detail, NewSubmitPaymentActivity.class);
		AppRun.waitFor(() -> AppRun.text(pay, R.id.orderIdText).equals(orderId));

		PayTask.setNextResult("resultStatus={9000};memo={};result={}");
		AppRun.tap(pay, R.id.payButton);
		AppRun.waitFor(pay::isFinishing);
		// Hands the payment screen's result back to the detail as the system would, and the detail
		// then shows the order as done.
		shadowOf(detail).receiveResult(request.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
		assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
		assertEquals("已完成", AppRun.text(detail, R.id.status_button));
	}

	@Test
	public void orderCoveredByItsCouponIsConfirmedInsteadOfPaid() throws Exception {
		String[] orderId = new String[1];
		NewSubmitPaymentActivity pay = openPayment("", orderId);
		assertEquals("0.0元", AppRun.text(pay, R.id.priceText));
		// With the coupon, dateText carries the coupon amount and the payment choices are hidden.
		assertEquals("200.0元", AppRun.text(pay, R.id.dateText));
		assertEquals("确认订单", AppRun.text(pay, R.id.payButton));
		assertEquals(View.GONE, pay.findViewById(R.id.paymentCouponLayout).getVisibility());

		AppRun.tap(pay, R.id.payButton);
		// Confirming needs a yes in the dialog. Only after that does the backend set submitState
		// to 1 and the screen move on to the order detail.
		OrderSteps.answerDialog("确认订单吗？", DialogInterface.BUTTON_POSITIVE);
		AppRun.waitFor(pay::isFinishing);
		assertEquals(1, Store.num(OrderSteps.order(orderId[0]), "submitState", 0));
		Intent next = shadowOf(pay).getNextStartedActivity();
		assertEquals(NewOrderDetailClassActivity.class.getName(), next.getComponent().getClassName());
	}
}
