/*
 * Takes a new student's order through to the comment screen. openComment creates a math order,
 * marks it paid and complete in the store, logs in, and taps the order list's pending-comment
 * status button. The tests read the tag views the screen builds and set the ratings and text. They
 * then check either the saved evaluation and the order's comment flag in the store, or the toasts
 * that refuse an incomplete comment.
 */
package com.selvivo.zhixue.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.Store;
import com.selvivo.zhixue.ui.order.NewOrderCommentActivity;
import com.selvivo.zhixue.ui.order.NewOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J25: commenting on a finished order: rating, tags, text. */
@RunWith(RobolectricTestRunner.class)
public class OrderCommentTest {

	/** A finished, paid order of a new logged-in student, opened for comment from the order list. */
	private static NewOrderCommentActivity openComment(String[] orderIdOut) throws Exception {
		long me = OrderSteps.newStudent("北京市海淀区清华园1号");
		String orderId = OrderSteps.placeMathOrder(me, 1, null, 1);
		// Both flags are set so that the list shows the pending-comment status asserted below.
		OrderSteps.order(orderId).addProperty("payState", 1);
		OrderSteps.order(orderId).addProperty("completeState", 1);
		// The order id goes back to the caller through the array, because the method already
		// returns the activity.
		orderIdOut[0] = orderId;
		OrderSteps.logIn(me);
		NewOrderListActivity orders = OrderSteps.openOrders(false);
		RecyclerView list = (RecyclerView) orders.findViewById(R.id.recyclerView);
		OrderSteps.waitForRows(list, 1);
		assertEquals("待评价", AppRun.rowText(list, 0, R.id.btn_status));
		list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_status).performClick();
		AppRun.idle();
		NewOrderCommentActivity comment = AppRun.follow(orders, NewOrderCommentActivity.class);
		// Tags load asynchronously; once at least one exists, the screen is ready to use.
		AppRun.waitFor(() -> tags(comment).size() > 0);
		return comment;
	}

	/** The tag views the screen shows, in order. */
	private static List<TextView> tags(NewOrderCommentActivity comment) {
		List<TextView> tags = new ArrayList<>();
		ViewGroup rows = (ViewGroup) comment.findViewById(R.id.tag_container);
		// Tags sit two levels deep, as rows inside tag_container with tags inside each row.
		// Children that are not groups are skipped, and every child of a row is cast to TextView.
		for (int r = 0; r < rows.getChildCount(); r++) {
			View row = rows.getChildAt(r);
			if (row instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
					tags.add((TextView) ((ViewGroup) row).getChildAt(i));
				}
			}
		}
		return tags;
	}

	private static TextView tag(NewOrderCommentActivity comment, String name) {
		for (TextView tag : tags(comment)) {
			if (tag.getText().toString().equals(name)) {
				return tag;
			}
		}
		// Fails the test and names the missing tag, rather than returning null.
		throw new AssertionError("no tag " + name);
	}

	@Test
	public void studentRatesTagsAndWritesAComment() throws Exception {
		String[] orderId = new String[1];
		NewOrderCommentActivity comment = openComment(orderId);
		List<String> names = new ArrayList<>();
		for (TextView tag : tags(comment)) {
			names.add(tag.getText().toString());
		}
		assertEquals(List.of("讲解清晰", "耐心细致", "准时守约", "方法独到"), names);

		tag(comment, "耐心细致").performClick();
		// The tags are clicked in reverse order, and the saved labelList follows click order: L02,
		// then L01.
		tag(comment, "讲解清晰").performClick();
		((RatingBar) comment.findViewById(R.id.professional_rating)).setRating(5);
		((RatingBar) comment.findViewById(R.id.communicate_rating)).setRating(4);
		((RatingBar) comment.findViewById(R.id.keep_time_rating)).setRating(3);
		((EditText) comment.findViewById(R.id.content_edit)).setText("  讲题很有耐心，孩子很喜欢  ");
		assertEquals("124", AppRun.text(comment, R.id.score_hint));
		AppRun.tap(comment, R.id.submit_button);

		AppRun.waitFor(() -> "亲，谢谢评价哦~".equals(AppRun.lastToast()));
		assertTrue(comment.isFinishing());
		JsonObject evaluation = OrderSteps.store().find("evaluations", "orderId", orderId[0]);
		assertEquals(5, Store.num(evaluation, "professional", 0));
		assertEquals(4, Store.num(evaluation, "communicate", 0));
		assertEquals(3, Store.num(evaluation, "keepTime", 0));
		// Surrounding spaces are trimmed before the text is saved.
		assertEquals("讲题很有耐心，孩子很喜欢", Store.str(evaluation, "content"));
		JsonArray labels = new JsonArray();
		labels.add("L02");
		labels.add("L01");
		assertEquals(labels, evaluation.getAsJsonArray("labelList"));
		// After a comment, the order's isCommented flag becomes 2.
		assertEquals(2, Store.num(OrderSteps.order(orderId[0]), "isCommented", 0));
	}

	@Test
	public void commentNeedsATagAndAllThreeRatings() throws Exception {
		String[] orderId = new String[1];
		NewOrderCommentActivity comment = openComment(orderId);
		((RatingBar) comment.findViewById(R.id.professional_rating)).setRating(5);

		AppRun.tap(comment, R.id.submit_button);
		// The tag check runs first: with one rating set and no tag, the tag toast shows.
		assertEquals("亲，至少要选择一个标签哦~", AppRun.lastToast());

		tag(comment, "准时守约").performClick();
		((RatingBar) comment.findViewById(R.id.communicate_rating)).setRating(4);
		AppRun.tap(comment, R.id.submit_button);
		// With a tag chosen but only two of three ratings set, the rating toast shows instead.
		assertEquals("亲，您还有未评分的哦", AppRun.lastToast());
		assertEquals(null, OrderSteps.store().find("evaluations", "orderId", orderId[0]));
		// The default of -1 tells a missing field apart from 0, so this proves the flag is still
		// stored as 0.
		assertEquals(0, Store.num(OrderSteps.order(orderId[0]), "isCommented", -1));
	}
}
