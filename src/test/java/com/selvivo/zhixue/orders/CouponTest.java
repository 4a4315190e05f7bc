/*
 * Checks the Mine tab's coupon list against backend data built with OrderSteps. Only the logged-in
 * user's coupons that are unused and within their validity window should appear, and a user with
 * none sees the empty notice. Coupons are marked used or expired by editing the store directly,
 * under its lock, before login.
 */
package com.selvivo.zhixue.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.ui.HomeActivity;
import com.selvivo.zhixue.ui.order.NewCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J26: the Mine tab's coupon list. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

	@Test
	public void mineListsOnlyTheUsersUnusedCouponsStillValid() throws Exception {
		long me = OrderSteps.newStudent("北京市朝阳区建国路8号");
		OrderSteps.giveCoupon(me, 40, "冬季辅导券");
		String used = OrderSteps.giveCoupon(me, 60, "已用券");
		String expired = OrderSteps.giveCoupon(me, 70, "过期券");
		synchronized (OrderSteps.store()) {
			// A useState of 1 marks this coupon as used.
			OrderSteps.store().find("coupons", "couId", used).addProperty("useState", 1);
			JsonObject old = OrderSteps.store().find("coupons", "couId", expired);
			// A validity window entirely in the past makes this coupon expired.
			old.addProperty("cousTime", "2025-01-01");
			old.addProperty("coueTime", "2025-02-01");
		}
		// Another student's coupon, which must not show on this user's list.
		OrderSteps.giveCoupon(OrderSteps.newStudent("上海市"), 90, "别人的券");
		OrderSteps.logIn(me);

		HomeActivity home = OrderSteps.openMine();
		AppRun.tap(home, R.id.ll_item_coupon);
		NewCouponActivity coupons = AppRun.follow(home, NewCouponActivity.class);
		RecyclerView list = (RecyclerView) coupons.findViewById(R.id.list_view);
		OrderSteps.waitForRows(list, 1);

		String screen = AppRun.screenOf(coupons);
		assertEquals(1, list.getAdapter().getItemCount());
		assertTrue(screen, screen.contains("40.0元"));
		// This is the validity range of the only listed coupon, in the screen's format.
		assertTrue(screen, screen.contains("2026-01-01至2099-12-31"));
		assertFalse(screen, screen.contains("60.0元") || screen.contains("70.0元") || screen.contains("90.0元"));
		// title_text holds the empty notice, which stays hidden while rows exist.
		assertEquals(View.GONE, coupons.findViewById(R.id.title_text).getVisibility());
	}

	@Test
	public void userWithoutCouponsSeesTheEmptyNotice() throws Exception {
		OrderSteps.logIn(OrderSteps.newStudent("北京市西城区"));

		HomeActivity home = OrderSteps.openMine();
		AppRun.tap(home, R.id.ll_item_coupon);
		NewCouponActivity coupons = AppRun.follow(home, NewCouponActivity.class);

		AppRun.waitFor(() -> coupons.findViewById(R.id.title_text).getVisibility() == View.VISIBLE);
		assertTrue(AppRun.screenOf(coupons).contains("暂无优惠券"));
	}
}
