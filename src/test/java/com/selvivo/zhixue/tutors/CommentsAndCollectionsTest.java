/*
 * Robolectric tests that seed the shared backend Store and drive the app from its home screen to a
 * teacher's own comment list and to a user's collections of tutors and questions. The static
 * helpers add rows to the Store's JSON lists: comments for a teacher, questions, and collections
 * that point at a teacher or a question id. Each test seeds its rows inside synchronized (store),
 * logs in, and reaches the screen through openFromMine. It then checks paging, refresh and
 * cancelling against both the views and the Store's remaining rows.
 */
package com.selvivo.zhixue.tutors;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.Store;
import com.selvivo.zhixue.ui.NewCollectionActivity;
import com.selvivo.zhixue.ui.NewCommentListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J11: a teacher's own comment list, paged; J12: collected tutors and questions, with cancel. */
@RunWith(RobolectricTestRunner.class)
public class CommentsAndCollectionsTest {

	/** From the start: the Mine tab, then its entry of that id. */
	static void openFromMine(Activity home, int entryId) {
		// The Mine tab's entries appear only after this click, so the entry id may resolve to
		// nothing or to a hidden view until the wait below passes.
		home.findViewById(R.id.tab_mine).performClick();
		AppRun.waitFor(() -> home.findViewById(entryId) != null && home.findViewById(entryId).isShown());
		home.findViewById(entryId).performClick();
	}

	/**
	 * Builds one collection row with a fresh collId; userId arrives as the decimal string the
	 * tests hold and is stored as a number, and refObjType ("teacher" or "ask") says which table
	 * refObjId points into.
	 */
	static void collect(Store store, String userId, String type, long objId) {
		JsonObject c = new JsonObject();
		c.addProperty("collId", store.nextId("collections", "collId"));
		c.addProperty("userId", Long.parseLong(userId));
		c.addProperty("refObjType", type);
		c.addProperty("refObjId", objId);
		store.list("collections").add(c);
	}

	/**
	 * Adds an unanswered, unaccepted question on the given course and returns its new aId, so a
	 * caller can pass it straight to collect.
	 */
	static long addQuestion(Store store, long courId) {
		long aId = store.nextId("asks", "aId");
		JsonObject ask = new JsonObject();
		ask.addProperty("aId", aId);
		ask.addProperty("isAsk", "Y");
		ask.addProperty("isAccept", "N");
		ask.addProperty("refUserId", 1);
		ask.addProperty("contentType", "text");
		ask.addProperty("content", "问题" + aId);
		ask.addProperty("refCourId", courId);
		ask.addProperty("refGradeId", 8);
		ask.addProperty("point", 5);
		ask.addProperty("inputDate", "2026-12-01 10:00:00");
		store.list("asks").add(ask);
		return aId;
	}

	/** A student's comment on the teacher, the i-th of September. */
	private static void addComment(Store store, int teacherId, int i) {
		// Every comment is by user 1, so the list's username column shows that seeded user's name.
		JsonObject e = new JsonObject();
		e.addProperty("evalId", store.nextId("evaluations", "evalId"));
		e.addProperty("userId", 1);
		e.addProperty("teacherUserId", teacherId);
		// Even i gives 5 and odd i gives 3, so twelve comments give six of each and a professional
		// average of (30 + 18) / 12 = 4.
		e.addProperty("professional", i % 2 == 0 ? 5 : 3);
		e.addProperty("communicate", 4);
		e.addProperty("keepTime", 4);
		e.addProperty("content", "评价" + i);
		e.add("labelList", new JsonArray());
		// The day is zero-padded by %02d, so sorting the timestamps as text keeps day order; i =
		// 12 gives the newest of the twelve, i = 1 the oldest.
		e.addProperty("evalTime", String.format("2026-09-%02d 10:00:00", i));
		store.list("evaluations").add(e);
	}

	@Test
	public void teacherCommentListPagesByTenAndRefreshes() throws Exception {
		Store store = AppRun.backend().getStore();
		int teacherId;
		synchronized (store) {
			// nextId yields a long, but logIn takes an int, hence the cast; the id is fresh, so
			// this teacher's comments are only the ones added here.
			teacherId = (int) store.nextId("users", "userId");
			TutorListTest.addTeacher(store, teacherId, "5", 0, 103, 100, 0);
			for (int i = 1; i <= 12; i++) {
				addComment(store, teacherId, i);
			}
		}
		// Logged in as that teacher, so the Mine tab's comment entry lists comments about this
		// account.
		TeacherDetailTest.logIn(teacherId, true);
		Activity home = AppRun.launch();
		openFromMine(home, R.id.ll_item_comment);
		NewCommentListActivity comments = AppRun.open(home, NewCommentListActivity.class);
		ListView list = (ListView) comments.findViewById(R.id.course_comment_list);
		// The ListView wraps its adapter for header or footer rows, so the inner adapter counts
		// comment rows only.
		Adapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// Twelve comments but a page of ten: the first load stops at ten.
		AppRun.waitFor(() -> adapter.getCount() == 10);
		// Averages: professional (6x5 + 6x3)/12, all three (4 + 4 + 4) / 3.
		assertEquals("4.0", ((TextView) comments.findViewById(R.id.point_count)).getText().toString());
		View newest = adapter.getView(0, null, list);
		assertEquals("2026-09-12 10:00:00", ((TextView) newest.findViewById(R.id.item_teacher_comment_date)).getText().toString());
		assertEquals("陈小明", ((TextView) newest.findViewById(R.id.item_teacher_comment_username)).getText().toString());

		// A comment given meanwhile shows on top after a pull to refresh.
		synchronized (store) {
			// The thirteenth comment gets a later day than any other and so must sort first once
			// reloaded.
			addComment(store, teacherId, 13);
		}
		AppRun.pullToRefresh((SwipeRefreshLayout) comments.findViewById(R.id.remark_refresh_layout));
		// A refresh reloads from the first page, so the count drops back to ten with the new
		// comment at index 0.
		AppRun.waitFor(() -> adapter.getCount() == 10 && "2026-09-13 10:00:00".equals(((TextView) adapter.getView(0, null, list)
				.findViewById(R.id.item_teacher_comment_date)).getText().toString()));

		// Scrolling to the end of the list loads the last three.
		for (int i = 0; i < 10 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
			TutorListTest.drag(list);
		}
		// Ten rows plus the remaining three of the thirteen.
		AppRun.waitFor(() -> adapter.getCount() == 13);
		View oldest = adapter.getView(12, null, list);
		assertEquals("2026-09-01 10:00:00", ((TextView) oldest.findViewById(R.id.item_teacher_comment_date)).getText().toString());
	}

	@Test
	public void collectionsListTutorsAndQuestionsAndCancelThem() throws Exception {
		Store store = AppRun.backend().getStore();
		// A new student starts with no collections, so the counts checked below are exactly the
		// four added here minus those cancelled.
		String me = String.valueOf(TeacherDetailTest.newStudent());
		synchronized (store) {
			collect(store, me, "teacher", 101);
			collect(store, me, "teacher", 102);
			collect(store, me, "ask", addQuestion(store, 103));
			collect(store, me, "ask", addQuestion(store, 302));
		}
		TeacherDetailTest.logIn(Integer.parseInt(me), false);
		Activity home = AppRun.launch();
		openFromMine(home, R.id.ll_item_collection);
		NewCollectionActivity collection = AppRun.open(home, NewCollectionActivity.class);

		// Tutors, the last collected first; a long press cancels one.
		RecyclerView tutors = (RecyclerView) collection.findViewById(R.id.rv_container);
		// Two of the four collections point at teachers; the other two are questions on the second
		// tab.
		AppRun.waitFor(() -> tutors.getChildCount() == 2);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < 2; i++) {
			names.add(((TextView) tutors.getChildAt(i).findViewById(R.id.name)).getText().toString());
		}
		assertEquals(java.util.Arrays.asList("李华", "王明"), names);
		// A long press opens a confirming dialog; its positive button cancels the collection of
		// that row.
		tutors.getChildAt(0).performLongClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.waitFor(() -> "取消收藏成功".equals(AppRun.lastToast()) && tutors.getAdapter().getItemCount() == 1);
		synchronized (store) {
			// Four rows minus the cancelled teacher leaves three: one teacher and two questions.
			assertEquals(3, store.filter("collections", "userId", me).size());
		}

		// Questions, on the second tab; the row's icon cancels one after confirming.
		collection.findViewById(R.id.question_tab).performClick();
		ListView questions = (ListView) collection.findViewById(R.id.list);
		// The question list's adapter can still be null just after the tab switch, hence the null
		// check.
		AppRun.waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getCount() == 2);
		View first = questions.getAdapter().getView(0, null, questions);
		assertEquals("初中英语", ((TextView) first.findViewById(R.id.item_ask_content)).getText().toString());
		first.findViewById(R.id.item_ask_icon).performClick();
		// The question row's confirmation is a platform dialog, found through ShadowAlertDialog
		// rather than ShadowDialog as above.
		android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.waitFor(() -> questions.getAdapter().getCount() == 1);
		assertEquals("高中数学", ((TextView) questions.getAdapter().getView(0, null, questions)
				.findViewById(R.id.item_ask_content)).getText().toString());
		synchronized (store) {
			// One teacher and one question remain.
			assertEquals(2, store.filter("collections", "userId", me).size());
		}
	}
}
