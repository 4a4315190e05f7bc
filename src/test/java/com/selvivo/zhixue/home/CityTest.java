package com.selvivo.zhixue.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.helper.AppPrefs;
import com.selvivo.zhixue.ui.CityActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J3: the city list from the backend, the chosen city, and the switch a location fix offers. */
@RunWith(RobolectricTestRunner.class)
public class CityTest {

	@After
	public void noFix() {
		System.clearProperty("amap.city");
	}

	@Test
	public void cityListShowsTheBackendsCitiesAndSavesTheChosenOne() throws Exception {
		Activity home = AppRun.launch();
		CityActivity cities = openCityList(home);
		assertEquals(Arrays.asList("可选城市", "北京市", "上海市", "广州市", "深圳市",
				"B", "北京市", "G", "广州市", "S", "上海市", "深圳市", "T", "天津市", "W", "武汉市"),
				rows(cities));

		clickRow(cities, "上海市");
		assertTrue(cities.isFinishing());
		assertEquals("2", AppPrefs.getCityId(home));
		assertEquals("上海市", AppPrefs.getCityName(home));
		assertEquals("上海市", ((TextView) home.findViewById(R.id.tv_city_value)).getText().toString());

		// The list now heads with the current city.
		CityActivity again = openCityList(home);
		assertEquals(Arrays.asList("当前城市", "上海市", "可选城市", "北京市"), rows(again).subList(0, 4));
	}

	@Test
	public void locationFixInAnotherCityOffersToSwitchToIt() throws Exception {
		System.setProperty("amap.city", "上海市");
		Activity first = AppRun.launch();
		clickRow(openCityList(first), "北京市");

		Activity home = AppRun.launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("检测到当前城市为上海市,是否变更", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.idle();

		assertEquals("2", AppPrefs.getCityId(home));
		assertEquals("上海市", AppPrefs.getCityName(home));
		assertEquals("上海市", ((TextView) home.findViewById(R.id.tv_city_value)).getText().toString());
	}

	@Test
	public void noSwitchIsOfferedForTheDefaultSavedDeclinedOrUnknownCityAndAFailedFixSaysSo() throws Exception {
		// No city in the fix: the failure message.
		Activity first = AppRun.launch();
		assertEquals("定位失败", AppRun.lastToast());

		// The list seen but closed without a choice; a fix in 北京市, the default city: nothing to offer.
		CityActivity closed = openCityList(first);
		closed.findViewById(R.id.top_left_button).performClick();
		assertTrue(closed.isFinishing());
		assertEquals("", AppPrefs.getCityId(first));
		System.setProperty("amap.city", "北京市");
		Activity second = AppRun.launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// The fix names the saved city: nothing to offer.
		clickRow(openCityList(second), "北京市");
		AppRun.launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Another city, declined once: not offered again.
		System.setProperty("amap.city", "广州市");
		Activity home = AppRun.launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("检测到当前城市为广州市,是否变更", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppRun.idle();
		assertEquals("1", AppPrefs.getCityId(home));
		ShadowAlertDialog.reset();
		AppRun.launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// A city the backend does not list: nothing to offer.
		System.setProperty("amap.city", "杭州市");
		AppRun.launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/** Taps the home tab's city label and waits for the backend's list. */
	static CityActivity openCityList(Activity home) {
		home.findViewById(R.id.tv_city_value).performClick();
		CityActivity cities = AppRun.follow(home, CityActivity.class);
		AppRun.waitFor(() -> cities.findViewById(R.id.progressbar).getVisibility() == View.GONE);
		return cities;
	}

	/** Every row's text, top to bottom, scrolling the list as a person would. */
	static List<String> rows(Activity activity) {
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			texts.add(textOf(row(list, i)));
		}
		return texts;
	}

	/** Taps the first city row (not a header) showing the text. */
	static void clickRow(Activity activity, String text) {
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			View row = row(list, i);
			if (text.equals(textOf(row)) && row.findViewById(R.id.item_city_name) != null) {
				row.performClick();
				AppRun.idle();
				return;
			}
		}
		throw new AssertionError("no row " + text + " in " + rows(activity));
	}

	static View row(RecyclerView list, int position) {
		list.scrollToPosition(position);
		list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
		AppRun.idle();
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	private static String textOf(View row) {
		TextView name = (TextView) row.findViewById(R.id.item_city_name);
		if (name == null) {
			name = (TextView) row.findViewById(R.id.item_city_index);
		}
		return name.getText().toString();
	}
}
