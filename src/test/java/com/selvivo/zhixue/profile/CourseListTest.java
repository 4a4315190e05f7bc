/*
 * Exercises the course list and course settings screens. The helpers lay out the RecyclerView at a
 * fixed size so its rows exist as child views, find the course popup among the window roots, and
 * save the settings before passing the result back to the list. The first test adds a course,
 * checks the row's grades and prices, edits one price, checks the teacher record's prices array,
 * and then deletes the course with a long press. Another test seeds three courses through the
 * backend endpoint and checks that a fourth is refused. The last test submits an incomplete form
 * step by step and checks each prompt.
 */
package com.selvivo.zhixue.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.ui.NewCourseListActivity;
import com.selvivo.zhixue.ui.NewCourseSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J15: a teacher's courses (at most three), added, edited and deleted in course settings. */
@RunWith(RobolectricTestRunner.class)
public class CourseListTest {

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The list's rows, laid out as the screen shows them. */
	private static RecyclerView rows(NewCourseListActivity list) {
		RecyclerView rows = (RecyclerView) list.findViewById(R.id.course_list);
		// In a test nothing lays the list out, so without this measure and layout pass the
		// RecyclerView has no child rows. A size of 480 by 4000 pixels leaves room for every row.
		rows.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
		rows.layout(0, 0, 480, 4000);
		return rows;
	}

	/** Picks subject and course in the settings screen's course popup, once the tree has loaded. */
	private static void chooseCourse(NewCourseSettingsActivity settings, int subject, int course) {
		View title = settings.findViewById(R.id.tv_title_course);
		// The title gets its click listener only once the course tree has loaded, so clicking
		// earlier would do nothing.
		AppRun.waitFor(title::hasOnClickListeners);
		title.performClick();
		AppRun.idle();
		View popup = null;
		// The popup is its own window, outside the activity's view tree, so every root known to
		// WindowManagerGlobal is searched for the child list. If several roots match, the last one
		// wins.
		for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
			View root = WindowManagerGlobal.getInstance().getRootView(name);
			if (root.findViewById(R.id.course_list_child) != null) {
				popup = root;
			}
		}
		assertTrue("the course popup shows", popup != null);
		ListView subjects = (ListView) popup.findViewById(R.id.course_list);
		// The view is null, and the position and id both equal the index. The subject is clicked
		// first because the child list then shows that subject's courses.
		subjects.performItemClick(null, subject, subject);
		ListView courses = (ListView) popup.findViewById(R.id.course_list_child);
		courses.performItemClick(null, course, course);
		// Lets the work posted by the two item clicks run before the asserts read the screen.
		AppRun.idle();
	}

	/** Saves the settings and hands the result back to the list, which reloads. */
	private static void save(NewCourseListActivity list, NewCourseSettingsActivity settings) {
		ShadowToast.reset();
		settings.findViewById(R.id.submit_payment).performClick();
		AppRun.waitFor(settings::isFinishing);
		assertEquals("课程设置成功", AppRun.lastToast());
		Teacher.returnResult(list, settings);
	}

	@Test
	public void courseIsAddedEditedAndDeleted() throws Exception {
		Teacher teacher = Teacher.signUpAndOpenMine();
		NewCourseListActivity list = teacher.open(R.id.ll_item_course_list, NewCourseListActivity.class);
		// Waiting for the title keeps the add click from running before the list screen has
		// finished loading.
		AppRun.waitFor(() -> list.findViewById(R.id.title_view).getVisibility() == View.VISIBLE);

		list.findViewById(R.id.add_course_button).performClick();
		NewCourseSettingsActivity settings = AppRun.follow(list, NewCourseSettingsActivity.class);
		// Subject index 0 and course index 1; the asserts below show this gives 初中数学 with 初一 as
		// its first grade.
		chooseCourse(settings, 0, 1);
		assertEquals("初中数学", text(settings.getWindow().getDecorView(), R.id.tv_title_course));
		assertEquals("初一", text(settings.getWindow().getDecorView(), R.id.tv_first));
		settings.findViewById(R.id.tv_first).performClick();
		((SeekBar) settings.findViewById(R.id.seekbar)).setProgress(12);
		settings.findViewById(R.id.tv_third).performClick();
		((SeekBar) settings.findViewById(R.id.seekbar_third)).setProgress(15);
		// A progress of 15 shows ￥150, and a progress of 12 later shows 120.0 in the row, so each
		// price is the progress times ten.
		assertEquals("￥150", text(settings.getWindow().getDecorView(), R.id.tv_third_money));
		((EditText) settings.findViewById(R.id.et_intro)).setText("一对一，每周两次");
		save(list, settings);

		AppRun.waitFor(() -> list.findViewById(R.id.course_list).getVisibility() == View.VISIBLE);
		// factor0 and factor1 are the two grades chosen above, in click order: the first and then
		// the third.
		View row = rows(list).getChildAt(0);
		assertEquals("初一", text(row, R.id.factor0_name));
		assertEquals("120.0", text(row, R.id.factor0_price));
		assertEquals("初三", text(row, R.id.factor1_name));
		assertEquals("150.0", text(row, R.id.factor1_price));
		assertEquals("一对一，每周两次", text(row, R.id.desc));

		// Editing opens the same screen filled in from the course.
		row.performClick();
		NewCourseSettingsActivity edit = AppRun.follow(list, NewCourseSettingsActivity.class);
		// The edit screen fills itself in asynchronously. Waiting for the loaded ￥120 means the
		// progress of 20 set next overwrites the loaded value instead of being overwritten by it.
		AppRun.waitFor(() -> "￥120".equals(text(edit.getWindow().getDecorView(), R.id.tv_first_money)));
		assertEquals("初中数学", text(edit.getWindow().getDecorView(), R.id.tv_title_course));
		((SeekBar) edit.findViewById(R.id.seekbar)).setProgress(20);
		save(list, edit);
		// The list reloads asynchronously after the save, so the test waits for the new price: 20
		// × 10 = 200.
		AppRun.waitFor(() -> "200.0".equals(text(rows(list).getChildAt(0), R.id.factor0_price)));

		JsonArray prices = teacher.teacherRecord().getAsJsonArray("prices");
		assertEquals(1, prices.size());
		JsonObject course = prices.get(0).getAsJsonObject();
		// courId 102 is the course reached by picking subject 0 and course 1 in the tree the
		// backend serves.
		assertEquals(102, course.get("courId").getAsInt());
		assertEquals(200, course.getAsJsonArray("factorVOList").get(0).getAsJsonObject().get("price").getAsInt());

		// A long press deletes it.
		ShadowToast.reset();
		// The long press opens a confirm dialog, and its positive button performs the delete.
		rows(list).getChildAt(0).performLongClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.waitFor(() -> "删除课程成功".equals(AppRun.lastToast()));
		assertEquals(0, rows(list).getAdapter().getItemCount());
		assertEquals(0, teacher.teacherRecord().getAsJsonArray("prices").size());
	}

	@Test
	public void fourthCourseIsNotOffered() throws Exception {
		Teacher teacher = Teacher.signUpAndOpenMine();
		long userId = teacher.login.getUser().getUserId();
		// Each pair is a course id and a factor id. They are posted straight to the backend so the
		// list opens with three courses without driving the UI.
		for (int[] course : new int[][]{{101, 11}, {202, 24}, {303, 36}}) {
			AppRun.post("/interface2.0/account/teacher/addTeacherCourse.json", "json",
					"{\"userId\":" + userId + ",\"courId\":" + course[0] + ",\"desc\":\"\",\"factorVOList\":[{\"id\":" + course[1] + ",\"price\":100}]}");
		}
		NewCourseListActivity list = teacher.open(R.id.ll_item_course_list, NewCourseListActivity.class);
		AppRun.waitFor(() -> list.findViewById(R.id.course_list).getVisibility() == View.VISIBLE);
		assertEquals(3, rows(list).getAdapter().getItemCount());
		list.findViewById(R.id.add_course_button).performClick();
		assertEquals("☀☀ 您最多只能添加三门课程 ☀☀", AppRun.lastToast());
		// No activity started shows that the limit is checked before the settings screen would
		// open.
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	@Test
	public void settingsAskForCourseGradeAndPriceInTurn() throws Exception {
		Teacher teacher = Teacher.signUpAndOpenMine();
		NewCourseListActivity list = teacher.open(R.id.ll_item_course_list, NewCourseListActivity.class);
		AppRun.waitFor(() -> list.findViewById(R.id.title_view).getVisibility() == View.VISIBLE);
		list.findViewById(R.id.add_course_button).performClick();
		NewCourseSettingsActivity settings = AppRun.follow(list, NewCourseSettingsActivity.class);
		View submit = settings.findViewById(R.id.submit_payment);

		// Submits are checked in order, because each prompt appears only once the step before it
		// is met: subject, then grade, then price.
		submit.performClick();
		assertEquals("清选择科目", AppRun.lastToast());
		chooseCourse(settings, 2, 0);
		submit.performClick();
		assertEquals("请选择相应年级", AppRun.lastToast());
		settings.findViewById(R.id.tv_second).performClick();
		submit.performClick();
		assertEquals("请选择相应的价格", AppRun.lastToast());
		assertTrue(!settings.isFinishing());
		// The record has no prices key at all, so none of the refused submits reached the backend.
		assertTrue(!teacher.teacherRecord().has("prices"));
	}
}
