/*
 * Helpers shared by the other test classes, plus tests of the teacher detail screen opened from
 * the tutor list. logIn sets the login state in LoginManager directly, newStudent adds a fresh
 * student row to the Store, and openTeacher walks from launch to the named teacher's detail. The
 * tests cover a guest, a teacher account and a new student, checking the profile, comments,
 * prices, the call button and collecting.
 */
package com.selvivo.zhixue.tutors;

import static com.selvivo.zhixue.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.Store;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.bean.UserInfo;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;
import com.selvivo.zhixue.ui.NewTeacherDetailActivity;
import com.selvivo.zhixue.ui.NewTutorListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J10: the teacher detail opened from the tutor list; collect, un-collect and call. */
@RunWith(RobolectricTestRunner.class)
public class TeacherDetailTest {

	/** Logs in as the app does after login, as the seed's student or a teacher. */
	static void logIn(int userId, boolean teacher) {
		// Only the id and the teacher flag are set; the screens under test read no more of the
		// user.
		UserInfo user = new UserInfo();
		user.setUserId(userId);
		user.setIsTeacher(teacher ? 1 : 0);
		LoginInfo info = new LoginInfo();
		info.setUser(user);
		// Replaces any earlier login.
		LoginManager.getInstance().setLoginInfo(info);
	}

	/** A new student in the backend, for a test of its own. */
	static int newStudent() {
		Store store = AppRun.backend().getStore();
		// The lock keeps nextId and the add as one step, so no other code holding the same lock
		// can take the same id in between.
		synchronized (store) {
			long id = store.nextId("users", "userId");
			JsonObject user = new JsonObject();
			user.addProperty("userId", id);
			user.addProperty("userName", "student" + id);
			user.addProperty("isTeacher", 0);
			store.list("users").add(user);
			return (int) id;
		}
	}

	/** Every text under the view, shown or not, one list. */
	static List<String> texts(View view) {
		// Walks the tree depth first, a parent before its children, and takes text from hidden
		// views as well.
		List<String> out = new ArrayList<>();
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}

	/** From the start: the tutor list, then the row of the named teacher. */
	static NewTeacherDetailActivity openTeacher(String name) throws Exception {
		Activity home = AppRun.launch();
		TutorListTest.tapHomeEntry(home, 1);
		NewTutorListActivity list = AppRun.open(home, NewTutorListActivity.class);
		// Waits until the named teacher is among the rows the adapter binds, loaded or not on
		// screen.
		AppRun.waitFor(() -> TutorListTest.names(list).contains(name));
		RecyclerView rv = (RecyclerView) list.findViewById(R.id.recycler_view);
		// findViewHolderForAdapterPosition gives null for a row not laid out, so the list is
		// scrolled there and left to lay out before the click.
		rv.scrollToPosition(TutorListTest.names(list).indexOf(name));
		AppRun.idle();
		rv.findViewHolderForAdapterPosition(TutorListTest.names(list).indexOf(name)).itemView.performClick();
		NewTeacherDetailActivity detail = AppRun.open(list, NewTeacherDetailActivity.class);
		// The reserve button shows the teacher's name once the detail has loaded, which makes it
		// the signal to wait on.
		AppRun.waitFor(() -> text(detail, R.id.reserve_btn).equals(name));
		return detail;
	}

	static Adapter comments(Activity detail) {
		// Unwraps the header adapter so counts and positions refer to comment rows only.
		return ((HeaderViewListAdapter) ((ListView) detail.findViewById(R.id.comments_list)).getAdapter()).getWrappedAdapter();
	}

	@Test
	public void detailShowsProfileTagsCommentsPricesAndClasses() throws Exception {
		// Logged out, so the bottom button below leads to login.
		LoginManager.getInstance().setLoginInfo(null);
		Store store = AppRun.backend().getStore();
		String mobile;
		synchronized (store) {
			JsonObject wang = store.find("users", "userId", "101");
			// Marks user 101's mobile public; the call button checks below expect it to be shown
			// for 王明.
			wang.addProperty("isOpenMobile", 1);
			mobile = Store.str(wang, "userMobile");
		}
		NewTeacherDetailActivity detail = openTeacher("王明");
		assertEquals("北京大学", text(detail, R.id.score_three));
		assertEquals("已授课236小时", text(detail, R.id.teacher_price_text));
		// Two comments: (5+5+4)/3 and (4+5+5)/3.
		AppRun.waitFor(() -> text(detail, R.id.rating_text).equals("4.7"));
		AppRun.waitFor(() -> texts(detail.findViewById(R.id.main_content_layout)).contains("讲解清晰(2)"));
		assertTrue(texts(detail.findViewById(R.id.main_content_layout)).contains("方法独到(1)"));
		AppRun.waitFor(() -> comments(detail).getCount() == 2);
		View newest = comments(detail).getView(0, null, (ViewGroup) detail.findViewById(R.id.comments_list));
		assertEquals("赵同学", ((TextView) newest.findViewById(R.id.comment_item_name)).getText().toString());
		AppRun.waitFor(() -> texts(detail.findViewById(R.id.price_tag_list)).contains("高中数学"));
		assertTrue(texts(detail.findViewById(R.id.price_tag_list)).contains("初中数学"));
		AppRun.waitFor(() -> ((GridView) detail.findViewById(R.id.teacher_schedule_grid)).getAdapter() != null);
		assertEquals(28, ((GridView) detail.findViewById(R.id.teacher_schedule_grid)).getAdapter().getCount());

		// The public mobile is dialled.
		View call = detail.findViewById(R.id.refresh_btn);
		assertEquals(View.VISIBLE, call.getVisibility());
		call.performClick();
		AppRun.waitFor(() -> {
			// Peeks without consuming, so the intent is still there for getNextStartedActivity
			// below.
			Intent next = shadowOf(detail).peekNextStartedActivity();
			return next != null && Intent.ACTION_DIAL.equals(next.getAction());
		});
		assertEquals("tel:" + mobile, shadowOf(detail).getNextStartedActivity().getData().toString());

		// A guest is sent to log in before collecting.
		detail.findViewById(R.id.bottom_layout).performClick();
		AppRun.open(detail, NewLoginAndRegistActivity.class);
	}

	@Test
	public void aTeacherAccountGetsNeitherBookingNorCollect() throws Exception {
		// User 102 logged in as a teacher: the bottom layout with booking and collect is hidden.
		logIn(102, true);
		NewTeacherDetailActivity detail = openTeacher("王明");
		assertEquals(View.GONE, detail.findViewById(R.id.bottom_layout).getVisibility());
	}

	@Test
	public void collectAndUncollectATeacher() throws Exception {
		String me = String.valueOf(newStudent());
		logIn(Integer.parseInt(me), false);
		NewTeacherDetailActivity detail = openTeacher("李华");
		// The call button stays hidden for a mobile kept private.
		assertEquals(View.GONE, detail.findViewById(R.id.refresh_btn).getVisibility());
		// The first click collects at once; the second, on a collected teacher, asks for
		// confirmation first.
		detail.findViewById(R.id.bottom_layout).performClick();
		AppRun.waitFor(() -> "收藏成功".equals(AppRun.lastToast()));
		Store store = AppRun.backend().getStore();
		synchronized (store) {
			assertEquals(1, store.filter("collections", "userId", me).size());
		}

		detail.findViewById(R.id.bottom_layout).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("您确定取消收藏吗?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.waitFor(() -> "取消收藏成功".equals(AppRun.lastToast()));
		synchronized (store) {
			assertEquals(0, store.filter("collections", "userId", me).size());
		}
	}
}
