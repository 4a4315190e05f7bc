/*
 * Launches the app, checks that HomeActivity comes up with NewHomeFragment in its content
 * container, waits until the home list has rows, then prints the screen's text.
 */
package com.selvivo.zhixue;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.selvivo.zhixue.fragment.NewHomeFragment;
import com.selvivo.zhixue.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: `mvn -q test -Dtest=AppStart` launches it and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void startOpensHomeWithItsFirstTab() throws Exception {
		Activity home = AppRun.launch();
		assertTrue(home instanceof HomeActivity);
		assertTrue(((HomeActivity) home).getSupportFragmentManager().findFragmentById(R.id.home_content)
				instanceof NewHomeFragment);
		ViewGroup entries = (ViewGroup) home.findViewById(R.id.rv_home);
		// The home list fills after launch, so printing earlier would show an empty list.
		AppRun.waitFor(() -> entries.getChildCount() > 0);
		System.out.println(AppRun.screenOf(home));
	}
}
