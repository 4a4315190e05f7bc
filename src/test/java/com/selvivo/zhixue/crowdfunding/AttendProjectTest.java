/*
 * Walks a user from a project's detail screen to the order screen, then the confirmation screen,
 * then payment, checking what each screen shows against the backend's project order. Users are
 * made and logged in through CrowdSteps, and the screens are reached by taps that AppRun follows.
 * The tests also check that the number of places stays within range and that a project already
 * under way refuses new attendance.
 */
package com.selvivo.zhixue.crowdfunding;

import static com.selvivo.zhixue.AppRun.tap;
import static com.selvivo.zhixue.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.Store;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.ui.crowdfunding.CrowdFundingConfirmActivity;
import com.selvivo.zhixue.ui.crowdfunding.CrowdFundingDetailActivity;
import com.selvivo.zhixue.ui.crowdfunding.CrowdFundingOrderActivity;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J34: attend a project, confirm the order and pay (the payment stand-ins answer unpaid). */
@RunWith(RobolectricTestRunner.class)
public class AttendProjectTest {

	/** Opens the project's detail and waits until it shows the project. */
	private static CrowdFundingDetailActivity detail(String theme) throws Exception {
		CrowdFundingDetailActivity detail = CrowdSteps.openDetail(theme);
		RecyclerView list = (RecyclerView) detail.findViewById(R.id.project_detail_list);
		// The list is laid out on every poll so that row 0 has a view whose title can be read once
		// the detail has loaded.
		AppRun.waitFor(() -> {
			CrowdSteps.layOut(list);
			return AppRun.rowText(list, 0, R.id.title).equals(theme);
		});
		AppRun.drainStarted(detail);
		return detail;
	}

	private static CrowdFundingOrderActivity orderScreen(CrowdFundingDetailActivity detail) {
		tap(detail, R.id.button_to_order);
		return AppRun.follow(detail, CrowdFundingOrderActivity.class);
	}

	@Test
	public void attendAfterLoginConfirmAndPayLeavesOrderUnpaid() throws Exception {
		long userId = CrowdSteps.newUser("参加同学");
		// The new user is logged out so that the detail is opened as a guest.
		CrowdSteps.logOut();
		CrowdFundingDetailActivity detail = detail("初中语文阅读班");

		// a guest is sent to log in first
		tap(detail, R.id.button_to_order);
		NewLoginAndRegistActivity login = AppRun.follow(detail, NewLoginAndRegistActivity.class);
		((EditText) login.findViewById(R.id.phoneEdit)).setText(CrowdSteps.phone(userId));
		((EditText) login.findViewById(R.id.passEdit)).setText("123456");
		tap(login, R.id.registBtn);
		// The login screen's callback sets the login info; after that the detail screen's order
		// button leads to the order screen.
		AppRun.waitFor(() -> LoginManager.getInstance().getLoginInfo() != null);

		CrowdFundingOrderActivity order = orderScreen(detail);
		assertEquals("初中语文阅读班", text(order, R.id.tv_cf_theme));
		assertEquals("2027-02-10 09:00", text(order, R.id.tv_cf_startTime));
		assertEquals("200.00元", text(order, R.id.tv_cf_price));
		assertEquals("200.00元", text(order, R.id.tv_cf_totalPrice));
		// Starting from one place, two pluses and one minus leave 2 places, and the total is 2 ×
		// 200.00 = 400.00.
		tap(order, R.id.ib_cf_plus);
		tap(order, R.id.ib_cf_plus);
		tap(order, R.id.ib_cf_minus);
		assertEquals("2", text(order, R.id.tv_cf_attendAmount));
		assertEquals("400.00元", text(order, R.id.tv_cf_totalPrice));

		tap(order, R.id.ll_cf_order_submit);
		// Submitting creates the order through a request, and the confirmation screen starts only
		// after the reply.
		AppRun.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
		CrowdFundingConfirmActivity confirm = AppRun.follow(order, CrowdFundingConfirmActivity.class);
		// The order screen finishes when the confirmation screen opens, so going back skips it.
		assertTrue(order.isFinishing());
		AppRun.waitFor(() -> text(confirm, R.id.project_order_id_text).length() > 0);
		String attendId = text(confirm, R.id.project_order_id_text);
		// The order is stored under the logged-in user's id.
		assertEquals(String.valueOf(userId), Store.str(CrowdSteps.order(attendId), "userId"));
		assertEquals("初中语文阅读班", text(confirm, R.id.project_name_text));
		assertEquals("200.00元", text(confirm, R.id.project_price_text));
		assertEquals("2人", text(confirm, R.id.project_count_text));
		assertEquals("400.00元", text(confirm, R.id.project_total_text));

		// paying asks for a way first; WeChat's stand-in takes the request and nothing is paid
		tap(confirm, R.id.button_payment_order);
		// Paying before choosing a method is refused at once.
		assertEquals("请选择付款方式", AppRun.lastToast());
		tap(confirm, R.id.select_old_id);
		tap(confirm, R.id.button_payment_order);
		assertEquals("☺正在调用微信支付，请稍后☺", AppRun.lastToast());
		// Waits until the first payment toast is replaced, then checks which toast came next.
		AppRun.waitFor(() -> !"☺正在调用微信支付，请稍后☺".equals(AppRun.lastToast()));
		assertEquals("您没有安装微信", AppRun.lastToast());
		assertFalse(confirm.isFinishing());
		// The order stays unpaid: payState is 0, and -1 would mean that the field is missing.
		assertEquals(0, Store.num(CrowdSteps.order(attendId), "payState", -1));
	}

	@Test
	public void placesStayBetweenOneAndTheFreeOnes() throws Exception {
		CrowdSteps.logIn(CrowdSteps.newUser("加减同学"));
		CrowdFundingOrderActivity order = orderScreen(detail("寒假数学思维小班"));
		// Minus at one place has no effect: the count never drops below 1.
		tap(order, R.id.ib_cf_minus);
		assertEquals("1", text(order, R.id.tv_cf_attendAmount));
		for (int i = 0; i < 10; i++) {
			tap(order, R.id.ib_cf_plus);
		}
		// 12 places, 4 taken
		assertEquals("8", text(order, R.id.tv_cf_attendAmount));
		// Ten pluses from 1 stop at 8, the free places; 5440.00 / 8 means 680.00 per place.
		assertEquals("5440.00元", text(order, R.id.tv_cf_totalPrice));
	}

	@Test
	public void projectUnderWayRefusesAttendance() throws Exception {
		CrowdSteps.logIn(CrowdSteps.newUser("迟到同学"));
		CrowdFundingOrderActivity order = orderScreen(detail("高中物理实验营"));
		tap(order, R.id.ll_cf_order_submit);
		// The refusal comes from the backend after the submit, and the order screen stays open.
		AppRun.waitFor(() -> "该项目已停止报名".equals(AppRun.lastToast()));
		assertFalse(order.isFinishing());
	}
}
