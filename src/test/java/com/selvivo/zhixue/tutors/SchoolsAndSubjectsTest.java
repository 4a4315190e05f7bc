/*
 * Robolectric tests for the home grid's school and subject entries: each checks the seeded rows of
 * its list, then that choosing a row opens the tutor list titled by the choice and showing only
 * matching teachers. A third test sets an unserved city before launch and waits for the refusal
 * toast.
 */
package com.selvivo.zhixue.tutors;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.helper.AppPrefs;
import com.selvivo.zhixue.ui.NewSchoolsActivity;
import com.selvivo.zhixue.ui.NewSubjectsActivity;
import com.selvivo.zhixue.ui.NewTutorListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J9: the school and subject lists lead to the tutor list filtered by them. */
@RunWith(RobolectricTestRunner.class)
public class SchoolsAndSubjectsTest {

	/**
	 * Reads the text of the TextView with that id inside a row; the cast fails if the id names
	 * another kind of view.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void schoolListShowsItsTeachersAndOpensTheirList() throws Exception {
		Activity home = AppRun.launch();
		TutorListTest.tapHomeEntry(home, 2);
		NewSchoolsActivity schools = AppRun.open(home, NewSchoolsActivity.class);
		RecyclerView rv = (RecyclerView) schools.findViewById(R.id.rv_schools);
		// Three seeded schools; rows exist for a school with no teachers too, as the zero check
		// below shows.
		AppRun.waitFor(() -> rv.getChildCount() == 3);
		View pku = rv.getChildAt(0);
		assertEquals("北京大学", text(pku, R.id.txt_school_name));
		assertEquals("1", text(pku, R.id.num_teacher));
		assertEquals("2", text(pku, R.id.num_comment));
		assertEquals("数学与应用数学", text(pku, R.id.txt_desc));
		assertEquals("0", text(rv.getChildAt(2), R.id.num_teacher));

		rv.getChildAt(1).performClick();
		NewTutorListActivity list = AppRun.open(schools, NewTutorListActivity.class);
		assertEquals("清华大学", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
		TutorListTest.waitForNames(list, "李华");
	}

	@Test
	public void schoolListOfACityNotServedShowsTheRefusal() throws Exception {
		// The city id is set before launch so that both the home screen and the school list read
		// it.
		AppPrefs.setCityId(RuntimeEnvironment.getApplication(), "99");
		Activity home = AppRun.launch();
		// The home screen refuses the city's banners first.
		AppRun.waitFor(() -> "该城市暂未开通".equals(AppRun.lastToast()));
		// Clears the home screen's refusal, so the wait below passes only on a new toast from the
		// school list.
		ShadowToast.reset();
		TutorListTest.tapHomeEntry(home, 2);
		AppRun.open(home, NewSchoolsActivity.class);
		AppRun.waitFor(() -> "该城市暂未开通".equals(AppRun.lastToast()));
	}

	@Test
	public void subjectListOpensTheTutorsOfTheChosenCourse() throws Exception {
		Activity home = AppRun.launch();
		TutorListTest.tapHomeEntry(home, 3);
		NewSubjectsActivity subjects = AppRun.open(home, NewSubjectsActivity.class);
		ListView left = (ListView) subjects.findViewById(R.id.course_list);
		AppRun.waitFor(() -> left.getAdapter() != null && left.getAdapter().getCount() == 4);
		// 英语, then its child 初中英语.
		left.performItemClick(null, 2, 2);
		ListView right = (ListView) subjects.findViewById(R.id.course_list_child);
		assertEquals(View.VISIBLE, right.getVisibility());
		assertEquals(3, right.getAdapter().getCount());
		right.performItemClick(null, 1, 1);

		NewTutorListActivity list = AppRun.open(subjects, NewTutorListActivity.class);
		assertEquals("初中英语", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
		// Opened from a subject, the tutor list hides its filter bar.
		assertEquals(View.GONE, list.findViewById(R.id.includ_filter).getVisibility());
		TutorListTest.waitForNames(list, "李华");
	}
}
