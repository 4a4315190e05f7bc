/*
 * Checks the list of my crowdfunding orders, opened from the Mine tab: newest first, paged ten at
 * a time, refreshed by a pull, and rows cancelled through a confirmation dialog. Orders are placed
 * through the backend with CrowdSteps.attend before the app opens the list, and the app's rows are
 * compared with the Store's order records. openMyOrders logs the user in before launch, so the
 * Mine tab starts logged in; cancelRow taps a row's action and confirms.
 */
package com.selvivo.zhixue.crowdfunding;

import static com.selvivo.zhixue.AppRun.rowText;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.Store;
import com.selvivo.zhixue.ui.HomeActivity;
import com.selvivo.zhixue.ui.crowdfunding.CrowdFundingHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** J35: my crowdfunding orders, paged, and cancelling one. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

	/** Starts the app as the logged-in user and opens my crowdfunding orders from the Mine tab. */
	private static RecyclerView openMyOrders(long userId, int rows) throws Exception {
		// Login info is set before launch, so the Mine tab opens on the user rather than the login
		// screen.
		CrowdSteps.logIn(userId);
		HomeActivity home = (HomeActivity) AppRun.launch();
		((RadioButton) home.findViewById(R.id.tab_mine)).performClick();
		AppRun.idle();
		AppRun.drainStarted(home);
		AppRun.tap(home, R.id.ll_my_crowdfunding);
		CrowdFundingHistoryActivity history = AppRun.follow(home, CrowdFundingHistoryActivity.class);
		RecyclerView list = (RecyclerView) history.findViewById(R.id.history_list);
		// Waits until the list holds exactly this many rows, each laid out.
		CrowdSteps.waitForRows(list, rows);
		return list;
	}

	private static void cancelRow(RecyclerView list, int row) {
		CrowdSteps.rowView(list, row, R.id.crowdFundingItemAction).performClick();
		AppRun.idle();
		CrowdSteps.answerDialog("您确定要取消订单吗？", DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void ordersPageByScrollingAndOneIsCancelled() throws Exception {
		long userId = CrowdSteps.newUser("订单同学");
		String last = null;
		for (int i = 0; i < 11; i++) {
			// i % 6 cycles through projects 5 to 10; the eleventh order (i = 10) is for project 5
			// + 4 = 9.
			last = CrowdSteps.attend(userId, 5 + i % 6, 1);
		}
		// Only the first page, 10 rows, is loaded at first.
		RecyclerView list = openMyOrders(userId, 10);
		// the newest first: the eleventh order, for project 9
		assertEquals("名称: 作文提高班", rowText(list, 0, R.id.crowdFundingItemName));
		assertEquals("人数: 1", rowText(list, 0, R.id.crowdFundingItemCount));
		assertEquals("金额: 180.00", rowText(list, 0, R.id.crowdFundingItemPrice));
		assertEquals("地址: 北京市丰台区丰台北路18号", rowText(list, 0, R.id.crowdFundingItemAddress));
		assertEquals("去付款", rowText(list, 0, R.id.crowdFundingItemState));
		assertEquals("取消", rowText(list, 0, R.id.crowdFundingItemAction));

		// Scrolling to the end loads the next page, which holds the eleventh, oldest order
		// (project 5).
		AppRun.settleScroll(list);
		CrowdSteps.waitForRows(list, 11);
		assertEquals("名称: 小学英语绘本班", rowText(list, 10, R.id.crowdFundingItemName));

		cancelRow(list, 0);
		AppRun.waitFor(() -> {
			CrowdSteps.layOut(list);
			return rowText(list, 0, R.id.crowdFundingItemState).equals("已取消");
		});
		// Cancelling sets the order's attendState to 0 in the Store.
		assertEquals(0, Store.num(CrowdSteps.order(last), "attendState", -1));
	}

	@Test
	public void anEmptyListTakesTheFirstOrderOnAPull() throws Exception {
		long userId = CrowdSteps.newUser("首单同学");
		RecyclerView list = openMyOrders(userId, 0);
		View screen = list.getRootView();
		// An empty first page shows the empty-list text.
		AppRun.waitFor(() -> screen.findViewById(R.id.empty_history_text).getVisibility() == View.VISIBLE);
		// The order is placed behind the app's back; only the pull-to-refresh brings it into the
		// list.
		CrowdSteps.attend(userId, 6, 1);
		AppRun.pullToRefresh((SwipeRefreshLayout) screen.findViewById(R.id.order_history_swipe_refresh_layout));
		CrowdSteps.waitForRows(list, 1);
		assertEquals("去付款", rowText(list, 0, R.id.crowdFundingItemState));
	}

	@Test
	public void paidOrderCancelledGoesToRefundAndTwiceIsRefused() throws Exception {
		long userId = CrowdSteps.newUser("退款同学");
		String paid = CrowdSteps.attend(userId, 6, 2);
		String other = CrowdSteps.attend(userId, 7, 1);
		// The Store is changed under its lock, as CrowdSteps does whenever it reads or writes the
		// Store.
		synchronized (CrowdSteps.store()) {
			// as the payment notice would mark it
			CrowdSteps.store().find("projectOrders", "attendId", paid).addProperty("payState", 1);
		}
		RecyclerView list = openMyOrders(userId, 2);
		// Newest first, so the paid order, placed first, is row 1.
		assertEquals("已付款", rowText(list, 1, R.id.crowdFundingItemState));
		cancelRow(list, 1);
		AppRun.waitFor(() -> {
			CrowdSteps.layOut(list);
			return rowText(list, 1, R.id.crowdFundingItemState).equals("已取消");
		});
		// Cancelling a paid order sets payState to 2 rather than leaving it at 1.
		assertEquals(2, Store.num(CrowdSteps.order(paid), "payState", -1));

		// the other order is cancelled from another device meanwhile: cancelling it here is refused
		String sign = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(
				("orderId=" + other + "&userId=" + userId + "&key=YOUR_SIGN_KEY").getBytes(StandardCharsets.UTF_8))));
		assertEquals(0, AppRun.postJson("/diy/project/order/cancelOrder.json", "map['orderId']", other,
				"map['userId']", String.valueOf(userId), "map['sign']", sign).get("ret").getAsInt());
		// The list was not refreshed, so row 0 still offers cancel; the backend refuses, and the
		// row keeps its earlier state.
		cancelRow(list, 0);
		AppRun.waitFor(() -> "订单已取消".equals(AppRun.lastToast()));
		assertEquals("去付款", rowText(list, 0, R.id.crowdFundingItemState));
	}
}
