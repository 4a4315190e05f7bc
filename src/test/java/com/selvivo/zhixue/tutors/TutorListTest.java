package com.selvivo.zhixue.tutors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.Store;
import com.selvivo.zhixue.fragment.NewTutorListFragment;
import com.selvivo.zhixue.helper.AppPrefs;
import com.selvivo.zhixue.ui.NewTutorListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J8: the tutor list opened from the home grid, with its filters, sorts, paging and refresh. */
@RunWith(RobolectricTestRunner.class)
public class TutorListTest {

	/** Taps the home grid entry at that adapter position (1 tutors, 2 schools, 3 subjects). */
	static void tapHomeEntry(Activity home, int position) {
		RecyclerView grid = (RecyclerView) home.findViewById(R.id.rv_home);
		AppRun.waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
		grid.findViewHolderForAdapterPosition(position).itemView.performClick();
	}

	/** The tutor names of the list's rows, top to bottom, as its adapter binds them. */
	static List<String> names(Activity list) {
		return texts(list, R.id.teacher_name);
	}

	/** The texts of one view of the list's rows, top to bottom, as its adapter binds them. */
	static List<String> texts(Activity list, int id) {
		RecyclerView rv = (RecyclerView) list.findViewById(R.id.recycler_view);
		List<String> names = new ArrayList<>();
		if (rv.getVisibility() != View.VISIBLE) {
			return names;
		}
		RecyclerView.Adapter adapter = rv.getAdapter();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			RecyclerView.ViewHolder row = adapter.createViewHolder(rv, adapter.getItemViewType(i));
			adapter.bindViewHolder(row, i);
			names.add(((TextView) row.itemView.findViewById(id)).getText().toString());
		}
		return names;
	}

	/** Waits until the seed's teachers among the names shown are the expected ones, in order. */
	static void waitForNames(Activity list, String... expected) {
		List<String> seeded = Arrays.asList("王明", "李华", "张静");
		AppRun.waitFor(() -> {
			List<String> shown = names(list);
			shown.retainAll(seeded);
			return shown.equals(Arrays.asList(expected));
		});
	}

	/** Taps a filter area, then the row of the popup's left (and, when given, right) list. */
	static void pick(Activity list, int filterId, int left, int right) {
		list.findViewById(filterId).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView leftList = (ListView) popup.getContentView().findViewById(R.id.lv_left_course);
		leftList.performItemClick(null, left, left);
		if (right >= 0) {
			ListView rightList = (ListView) popup.getContentView().findViewById(R.id.lv_right_course);
			rightList.performItemClick(null, right, right);
		}
	}

	/** Drags the list up by a finger until it rests at its end, as a person scrolls. */
	static void scrollToEnd(RecyclerView rv) {
		for (int n = 0; n < 10; n++) {
			drag(rv);
			LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
			if (lm.findLastVisibleItemPosition() == rv.getAdapter().getItemCount() - 1) {
				return;
			}
		}
	}

	/** One slow finger drag upwards over the view, then time for it to settle. */
	static void drag(View view) {
		AppRun.slide(view, view.getHeight() * 0.8f, view.getHeight() * 0.2f);
	}

	static void addTeacher(Store store, long userId, String cityId, long schId, long courId, long price, long dealTimes) {
		JsonObject user = new JsonObject();
		user.addProperty("userId", userId);
		user.addProperty("userMobile", "139" + (10000000 + userId));
		user.addProperty("userName", "139" + (10000000 + userId));
		user.addProperty("isTeacher", 1);
		user.addProperty("realName", "老师" + userId);
		user.addProperty("cityId", cityId);
		store.list("users").add(user);
		JsonObject teacher = new JsonObject();
		teacher.addProperty("userId", userId);
		teacher.addProperty("teachId", userId);
		teacher.addProperty("schId", schId);
		teacher.addProperty("courId", String.valueOf(courId));
		teacher.addProperty("teacherPrice", price);
		teacher.addProperty("dealTimes", dealTimes);
		store.list("teachers").add(teacher);
	}

	/** The drawable resource of the arrow at the right of a sort label. */
	private static int arrow(Activity list, int label) {
		return shadowOf(((TextView) list.findViewById(label)).getCompoundDrawables()[2]).getCreatedFromResId();
	}

	@Test
	public void tutorListSortsAndFiltersByCourseAndLevel() throws Exception {
		Activity home = AppRun.launch();
		tapHomeEntry(home, 1);
		NewTutorListActivity list = AppRun.open(home, NewTutorListActivity.class);
		assertEquals("家教排行", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
		// Beijing's teachers, most hours taught first.
		waitForNames(list, "王明", "李华");

		// Level sort flips to ascending; its arrow says so, and price shows no order.
		list.findViewById(R.id.rl_filter_level).performClick();
		waitForNames(list, "李华", "王明");
		assertEquals(R.drawable.icon_price_asc, arrow(list, R.id.tv_filter_level));
		assertEquals(R.drawable.icon_price_neutral, arrow(list, R.id.tv_filter_price));
		// Price sort: dearest first, then cheapest first.
		list.findViewById(R.id.rl_filter_price).performClick();
		waitForNames(list, "王明", "李华");
		list.findViewById(R.id.rl_filter_price).performClick();
		waitForNames(list, "李华", "王明");
		assertEquals(R.drawable.icon_price_asc, arrow(list, R.id.tv_filter_price));
		assertEquals(R.drawable.icon_price_neutral, arrow(list, R.id.tv_filter_level));

		// Course filter: 英语 (row 3 after 全部), then its child 初中英语.
		AppRun.waitFor(() -> list.findViewById(R.id.rl_filter_course).hasOnClickListeners());
		pick(list, R.id.rl_filter_course, 3, 1);
		waitForNames(list, "李华");
		assertEquals("初中英语", ((TextView) list.findViewById(R.id.tv_filter_course)).getText().toString());
		pick(list, R.id.rl_filter_course, 0, -1);
		waitForNames(list, "李华", "王明");

		// Level filter: 高中 has only 王明; 小学 none, so the tip image shows instead of the list.
		pick(list, R.id.rl_filter_coach, 3, -1);
		waitForNames(list, "王明");
		pick(list, R.id.rl_filter_coach, 1, -1);
		AppRun.waitFor(() -> list.findViewById(R.id.iv_head).getVisibility() == View.VISIBLE);
		assertEquals("小学", ((TextView) list.findViewById(R.id.tv_filter_coach)).getText().toString());
	}

	@Test
	public void theListFragmentsSortArrowStandsOnTheLabelSorted() throws Exception {
		AppRun.launch();
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewTutorListFragment()).commit();
		host.getSupportFragmentManager().executePendingTransactions();

		host.findViewById(R.id.level_sort).performClick();
		assertEquals(R.drawable.arrow_up, arrow(host, R.id.rank_by_level));
		assertEquals(R.drawable.arrow_default, arrow(host, R.id.rank_by_price));
		host.findViewById(R.id.price_sort).performClick();
		assertEquals(R.drawable.arrow_down, arrow(host, R.id.rank_by_price));
		assertEquals(R.drawable.arrow_default, arrow(host, R.id.rank_by_level));
	}

	@Test
	public void aNewTeachersCoursePriceIsTheListPriceItSortsBy() throws Exception {
		// A teacher registers and adds 初中语文 初一 at 250元, with the requests the app sends.
		Store store = AppRun.backend().getStore();
		String phone;
		synchronized (store) {
			phone = String.format("1370088%04d", store.nextId("users", "userId") % 10000);
		}
		AppRun.post("/interface/validation_servlet", "userMobile", phone);
		AppRun.post("/interface/regist_servlet", "userMobile", phone, "userPasswd", "secret1", "isTeacher", "1",
				"cityId", "1", "validation", store.smsCode(phone));
		String userId = Store.str(store.find("users", "userMobile", phone), "userId");
		AppRun.post("/interface2.0/account/teacher/addTeacherCourse.json", "json",
				"{\"userId\":" + userId + ",\"courId\":202,\"desc\":\"\",\"factorVOList\":[{\"id\":24,\"price\":250}]}");

		Activity home = AppRun.launch();
		tapHomeEntry(home, 1);
		NewTutorListActivity list = AppRun.open(home, NewTutorListActivity.class);
		waitForNames(list, "王明", "李华");
		list.findViewById(R.id.rl_filter_price).performClick(); // dearest first
		AppRun.waitFor(() -> texts(list, R.id.tag_names).equals(Arrays.asList("250元/时", "150元/时", "120元/时")));
		list.findViewById(R.id.rl_filter_price).performClick();
		AppRun.waitFor(() -> texts(list, R.id.tag_names).equals(Arrays.asList("120元/时", "150元/时", "250元/时")));
	}

	@Test
	public void tutorListPagesByTenAndRefreshes() throws Exception {
		Store store = AppRun.backend().getStore();
		synchronized (store) {
			for (int i = 0; i < 12; i++) {
				addTeacher(store, 3100 + i, "3", 6, 203, 90 + i, 300 - i);
			}
		}
		AppPrefs.setCityId(RuntimeEnvironment.getApplication(), "3");
		Activity home = AppRun.launch();
		tapHomeEntry(home, 1);
		NewTutorListActivity list = AppRun.open(home, NewTutorListActivity.class);
		RecyclerView rv = (RecyclerView) list.findViewById(R.id.recycler_view);
		AppRun.waitFor(() -> rv.getAdapter().getItemCount() == 10);
		assertEquals("老师3100", names(list).get(0));

		// Scrolling to the end loads the second page.
		scrollToEnd(rv);
		AppRun.waitFor(() -> rv.getAdapter().getItemCount() == 12);

		// A teacher added meanwhile shows after a pull to refresh, on top by hours taught.
		synchronized (store) {
			addTeacher(store, 3199, "3", 6, 203, 80, 999);
		}
		rv.scrollToPosition(0);
		AppRun.idle(); // back at the top, where a pull refreshes
		AppRun.pullToRefresh((SwipeRefreshLayout) list.findViewById(R.id.refresh_layout));
		AppRun.waitFor(() -> rv.getAdapter().getItemCount() == 10 && names(list).get(0).equals("老师3199"));
		assertTrue(!((SwipeRefreshLayout) list.findViewById(R.id.refresh_layout)).isRefreshing());
	}
}
