/*
 * Edits a teacher's schedule of 28 days with twelve slots each. A day is reached by clicking its
 * cell in the grid and then finding the ViewPager page whose label matches that date's day of
 * month. Saved days are read back from the backend store by userId and ISO date. The test checks
 * two slots of today, marks a whole day through the all-day box, and saves by pressing back. It
 * then checks the stored flags, including an untouched last day, and reopens the screen to see the
 * saved state loaded.
 */
package com.selvivo.zhixue.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.ui.user.NewMyScheduleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/** J16: a teacher's 28 days of twelve slots, loaded, edited and saved. */
@RunWith(RobolectricTestRunner.class)
public class MyScheduleTest {

	/** The page of the day that many days from today, brought up through the day grid. */
	private static View day(NewMyScheduleActivity schedule, int offset) {
		((GridView) schedule.findViewById(R.id.scheduleGrid)).performItemClick(null, offset, offset);
		// Lets the pager move to the clicked day before its children are searched.
		AppRun.idle();
		// Pages are matched by day of month only; for example, offset 2 on the 30th of a 31-day
		// month looks for 1日.
		String label = LocalDate.now().plusDays(offset).getDayOfMonth() + "日";
		ViewPager pager = (ViewPager) schedule.findViewById(R.id.scheduleViewPager);
		// Only the pages the pager currently holds are searched, so the grid click above must
		// bring the target page in first.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (label.equals(((TextView) page.findViewById(R.id.textView)).getText().toString())) {
				return page;
			}
		}
		throw new AssertionError("no page " + label);
	}

	private static CheckBox box(View page, int id) {
		return (CheckBox) page.findViewById(id);
	}

	private static JsonObject saved(Teacher teacher, int offset) {
		synchronized (AppRun.backend().getStore()) {
			// classDate is compared with LocalDate.toString, which gives yyyy-MM-dd.
			List<JsonObject> days = AppRun.backend().getStore().filter("schedules", "userId", teacher.login.getUser().getUserId() + "");
			for (JsonObject d : days) {
				if (d.get("classDate").getAsString().equals(LocalDate.now().plusDays(offset).toString())) {
					// A copy is returned so the caller reads it after the lock is released without
					// sharing the stored object.
					return d.deepCopy();
				}
			}
		}
		throw new AssertionError("day " + offset + " not saved");
	}

	@Test
	public void slotsAreEditedSavedAndLoadedAgain() throws Exception {
		Teacher teacher = Teacher.signUpAndOpenMine();
		NewMyScheduleActivity schedule = teacher.open(R.id.ll_item_my_schedule, NewMyScheduleActivity.class);
		// The progress bar hides once the schedule has loaded; checking boxes earlier could be
		// overwritten by the load.
		AppRun.waitFor(() -> schedule.findViewById(R.id.progressBar).getVisibility() == View.GONE);

		View today = day(schedule, 0);
		assertFalse(box(today, R.id.chkBox1).isChecked());
		box(today, R.id.chkBox1).setChecked(true);
		box(today, R.id.chkBox3).setChecked(true);
		// "All day" checks every slot of the day.
		box(day(schedule, 2), R.id.checkAll).setChecked(true);

		ShadowToast.reset();
		schedule.findViewById(R.id.backButton).performClick();
		AppRun.waitFor(schedule::isFinishing);
		assertEquals("课程保存成功", AppRun.lastToast());

		JsonObject first = saved(teacher, 0);
		// Slots 1 and 3 were checked and store 0, while unchecked slot 2 stores 1, so 0 marks a
		// chosen slot.
		assertEquals(0, first.get("scheOne").getAsInt());
		assertEquals(1, first.get("scheTwo").getAsInt());
		assertEquals(0, first.get("scheThree").getAsInt());
		JsonObject third = saved(teacher, 2);
		// All-day on day 2 leaves slots one, six and twelve at 0.
		for (String slot : new String[]{"scheOne", "scheSix", "scheTwelve"}) {
			assertEquals(slot, 0, third.get(slot).getAsInt());
		}
		// Offset 27 is the last of the 28 days and was never touched, yet it is stored with 1, so
		// every day is saved, not only the edited ones.
		assertEquals(1, saved(teacher, 27).get("scheOne").getAsInt());

		// A fresh activity has only the backend to load from, so the checked boxes prove the saved
		// data was read back.
		NewMyScheduleActivity again = teacher.open(R.id.ll_item_my_schedule, NewMyScheduleActivity.class);
		AppRun.waitFor(() -> again.findViewById(R.id.progressBar).getVisibility() == View.GONE);
		View reloaded = day(again, 0);
		assertTrue(box(reloaded, R.id.chkBox1).isChecked());
		assertFalse(box(reloaded, R.id.chkBox2).isChecked());
		assertTrue(box(reloaded, R.id.chkBox3).isChecked());
		assertTrue(box(day(again, 2), R.id.chkBox12).isChecked());
	}
}
