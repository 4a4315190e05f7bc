/*
 * Launches the app fresh in each test and checks HomeActivity's tab switching and when the welcome
 * guide appears. Tab buttons are tapped and shown finds the single visible fragment of the home
 * container. The guide tests follow the started WelcomePage and tap its last page, whose outcome
 * depends on whether a city is saved. A stored version code in the SELVIVO preferences decides
 * whether a later launch shows the guide again.
 */
package com.selvivo.zhixue.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.fragment.NewHomeFragment;
import com.selvivo.zhixue.fragment.NewMineFragment;
import com.selvivo.zhixue.fragment.QuestionFragment;
import com.selvivo.zhixue.helper.AppPrefs;
import com.selvivo.zhixue.ui.CityActivity;
import com.selvivo.zhixue.ui.HomeActivity;
import com.selvivo.zhixue.ui.WelcomePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: HomeActivity's three tabs and the welcome guide after an install or a version increase. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void homeOpensWithThreeTabsThatSwitchTheirFragments() throws Exception {
		HomeActivity home = (HomeActivity) AppRun.launch();
		assertTrue(shown(home) instanceof NewHomeFragment);

		((RadioButton) home.findViewById(R.id.home_tab_bubang)).performClick();
		AppRun.idle();
		assertTrue(shown(home) instanceof QuestionFragment);

		((RadioButton) home.findViewById(R.id.tab_mine)).performClick();
		AppRun.idle();
		assertTrue(shown(home) instanceof NewMineFragment);

		((RadioButton) home.findViewById(R.id.home_tab_bangbang)).performClick();
		AppRun.idle();
		assertTrue(shown(home) instanceof NewHomeFragment);
	}

	@Test
	public void firstStartShowsThreeGuidePagesAndTheLastGoesOnToTheCityList() throws Exception {
		Activity home = AppRun.launch();
		WelcomePage welcome = AppRun.follow(home, WelcomePage.class);
		ViewPager pager = (ViewPager) welcome.findViewById(R.id.welcome_pager);
		assertEquals(3, pager.getAdapter().getCount());

		// Index 2 is the third and last page.
		pager.setCurrentItem(2);
		AppRun.idle();
		// The pager's last child is taken as the last page's view; with no city saved, tapping it
		// finishes the guide and starts the city list.
		pager.getChildAt(pager.getChildCount() - 1).performClick();
		assertTrue(welcome.isFinishing());
		AppRun.follow(welcome, CityActivity.class);
	}

	@Test
	public void guideShowsOnlyAfterInstallOrVersionIncrease() throws Exception {
		Activity first = AppRun.launch();
		assertEquals(WelcomePage.class.getName(),
				shadowOf(first).getNextStartedActivity().getComponent().getClassName());

		// Same version again: straight to home.
		Activity second = AppRun.launch();
		// With the stored version unchanged, a second launch starts nothing.
		assertNull(shadowOf(second).getNextStartedActivity());

		// The version went up since the last run: the guide again.
		second.getSharedPreferences("SELVIVO", Context.MODE_PRIVATE).edit().putInt("vercode", 19).commit();
		Activity third = AppRun.launch();
		WelcomePage welcome = AppRun.follow(third, WelcomePage.class);

		// With a city already chosen, the last page only closes the guide.
		AppPrefs.setCityId(welcome, "1");
		ViewPager pager = (ViewPager) welcome.findViewById(R.id.welcome_pager);
		pager.setCurrentItem(2);
		AppRun.idle();
		pager.getChildAt(pager.getChildCount() - 1).performClick();
		assertTrue(welcome.isFinishing());
		assertNull(shadowOf(welcome).getNextStartedActivity());
		// Home stays open behind the finished guide.
		assertFalse(third.isFinishing());
	}

	/** The one fragment of the home container that is visible now. */
	static Fragment shown(HomeActivity home) {
		// Stays null when no fragment is visible; a second visible one fails the test at once.
		Fragment visible = null;
		for (Fragment f : home.getSupportFragmentManager().getFragments()) {
			// Null entries of the fragment list are skipped; only fragments in the home container
			// that are added and not hidden count.
			if (f != null && f.getId() == R.id.home_content && f.isAdded() && !f.isHidden()) {
				if (visible != null) {
					throw new AssertionError("two visible tabs: " + visible + " and " + f);
				}
				visible = f;
			}
		}
		return visible;
	}
}
