/*
 * Exercises the home tab of a freshly launched app. The banner pager holds the backend's banners
 * for the saved city and changes when another city is picked through CityTest's helpers. Entry
 * grid rows are reached with CityTest.row, and each tap is checked through the activity it starts,
 * the dialog fragment it adds or the dialog it shows. clickBanner turns the pager and taps the
 * child whose left edge matches the scroll offset.
 */
package com.selvivo.zhixue.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.ui.NewSchoolsActivity;
import com.selvivo.zhixue.ui.NewSubjectsActivity;
import com.selvivo.zhixue.ui.NewTeacherDetailActivity;
import com.selvivo.zhixue.ui.NewTutorListActivity;
import com.selvivo.zhixue.ui.WebViewActivity;
import com.selvivo.zhixue.view.AudioRecorderDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J4: the home tab's banners for the saved city and its entry grid. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

	@Test
	public void bannersOfTheSavedCityOpenTheirTeacherOrPage() throws Exception {
		Activity home = AppRun.launch();
		// No city chosen yet: the backend's default city (北京市) has three.
		AppRun.waitFor(() -> bannerPager(home).getAdapter().getCount() == 3);
		// a page shows the picture that the backend serves for its banner
		AppRun.waitFor(() -> bannerPager(home).getChildCount() > 0
				&& ((ImageView) bannerPager(home).getChildAt(0)).getDrawable() != null);

		CityTest.clickRow(CityTest.openCityList(home), "上海市");
		// Picking 上海市 reloads the banners: two pages, with one dot per page.
		AppRun.waitFor(() -> bannerPager(home).getAdapter().getCount() == 2);
		assertEquals(2, ((LinearLayout) home.findViewById(R.id.dot_container)).getChildCount());

		clickBanner(home, 0);
		Intent teacher = shadowOf(home).getNextStartedActivity();
		assertEquals(NewTeacherDetailActivity.class.getName(), teacher.getComponent().getClassName());
		// A default of 0 makes a missing extra fail the check.
		assertEquals(103L, teacher.getLongExtra("teacherUserId", 0));

		clickBanner(home, 1);
		Intent page = shadowOf(home).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("https://www.edu-service.example/activity/shanghai.html", page.getStringExtra("url"));
	}

	@Test
	public void aCityNotYetOpenGetsTheBackendsRefusal() throws Exception {
		Activity home = AppRun.launch();
		CityTest.clickRow(CityTest.openCityList(home), "天津市");
		// The refusal arrives as a toast, so the test waits for it.
		AppRun.waitFor(() -> "该城市暂未开通".equals(AppRun.lastToast()));
		// The label still shows the refused city.
		assertEquals("天津市", ((TextView) home.findViewById(R.id.tv_city_value)).getText().toString());
	}

	@Test
	public void entryGridOpensTutorsSchoolsSubjectsVoiceRequestAndServicePhone() throws Exception {
		AppCompatActivity home = (AppCompatActivity) AppRun.launch();
		// The first start also opens the welcome guide; taking that intent here leaves the next
		// started intent to the grid's taps.
		shadowOf(home).getNextStartedActivity(); // the welcome guide of the first start

		// Positions 1 to 5 are the entries under test; CityTest.row scrolls and lays out the grid
		// so each row's view exists.
		entry(home, 1).performClick();
		Intent tutors = shadowOf(home).getNextStartedActivity();
		assertEquals(NewTutorListActivity.class.getName(), tutors.getComponent().getClassName());
		assertEquals("家教排行", tutors.getStringExtra("schoolName"));

		entry(home, 2).performClick();
		assertEquals(NewSchoolsActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		entry(home, 3).performClick();
		assertEquals(NewSubjectsActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		entry(home, 4).performClick();
		AppRun.idle();
		// The voice request opens as a dialog fragment under that tag rather than a new activity.
		assertTrue(home.getSupportFragmentManager().findFragmentByTag("AudioRecorderDialog")
				instanceof AudioRecorderDialog);
		((AudioRecorderDialog) home.getSupportFragmentManager().findFragmentByTag("AudioRecorderDialog")).dismiss();
		AppRun.idle();

		entry(home, 5).performClick();
		// The service-phone entry shows a plain dialog; its positive button closes it and starts a
		// dial intent for the number shown.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("咨询投诉可拨打客服电话:\n400-000-0000",
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.idle();
		assertTrue(!dialog.isShowing());
		Intent dial = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400-000-0000", dial.getDataString());
	}

	private static RecyclerView grid(Activity home) {
		return (RecyclerView) home.findViewById(R.id.rv_home);
	}

	private static View entry(Activity home, int position) {
		return CityTest.row(grid(home), position);
	}

	private static ViewPager bannerPager(Activity home) {
		return (ViewPager) home.findViewById(R.id.banner);
	}

	/** Turns the banner to the page and taps what it shows. */
	private static void clickBanner(Activity home, int page) {
		ViewPager pager = bannerPager(home);
		// Without smooth scrolling the page switches at once, and measure and layout then place
		// the pager's children for it.
		pager.setCurrentItem(page, false);
		pager.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
		pager.layout(pager.getLeft(), pager.getTop(), pager.getRight(), pager.getBottom());
		AppRun.idle();
		for (int i = 0; i < pager.getChildCount(); i++) {
			View child = pager.getChildAt(i);
			// The shown page is the child whose left edge equals the scroll offset; for example,
			// with pages of width w and no margin, page 1 sits at w while scrollX is w.
			if (child.getLeft() == pager.getScrollX()) {
				child.performClick();
				return;
			}
		}
		// Reached when no child lines up with the scroll offset.
		throw new AssertionError("banner page " + page + " is not shown");
	}
}
