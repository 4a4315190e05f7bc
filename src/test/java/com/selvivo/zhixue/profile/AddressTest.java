/*
 * Drives the teacher's address screen under Robolectric. System properties set before each test
 * supply the location the form prefills from, and they are cleared after each test so later tests
 * start without them. The first test opens the form from the personal info screen, edits the
 * street and detail, and saves. It then checks that the info screen and the backend user record
 * hold the joined address, and reopens the form with the properties cleared to show that the saved
 * values load. The second test saves with an empty detail and checks that the form stays open and
 * nothing is stored.
 */
package com.selvivo.zhixue.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Instrumentation;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.ui.user.NewAddressActivity;
import com.selvivo.zhixue.ui.user.NewPersonalInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J18: the address, prefilled from a location fix, edited, saved and loaded again. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

	/**
	 * Key and value pairs are flattened into one array, and both loops step by two, so the length
	 * must stay even or FIX[i + 1] throws.
	 */
	private static final String[] FIX = {"amap.city", "上海市", "amap.district", "徐汇区", "amap.street", "漕溪北路"};

	/** The AMap stand-in reports this place as the device's fix. */
	@Before
	public void placeTheDevice() {
		for (int i = 0; i < FIX.length; i += 2) {
			System.setProperty(FIX[i], FIX[i + 1]);
		}
	}

	@After
	public void clearTheFix() {
		for (int i = 0; i < FIX.length; i += 2) {
			System.clearProperty(FIX[i]);
		}
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static NewAddressActivity openAddress(Teacher teacher, NewPersonalInfoActivity info) {
		info.findViewById(R.id.personal_info_address_row).performClick();
		NewAddressActivity address = AppRun.follow(info, NewAddressActivity.class);
		// The city field is filled only after the location or saved address arrives, so waiting on
		// it keeps the asserts from reading an empty form.
		AppRun.waitFor(() -> !text(address, R.id.address_city_tv).isEmpty());
		return address;
	}

	@Test
	public void addressFromTheFixIsCompletedSavedAndLoaded() throws Exception {
		Teacher teacher = Teacher.signUpAndOpenMine();
		NewPersonalInfoActivity info = teacher.open(R.id.ll_person_info, NewPersonalInfoActivity.class);
		NewAddressActivity address = openAddress(teacher, info);
		assertEquals("上海市", text(address, R.id.address_city_tv));
		assertEquals("徐汇区", text(address, R.id.address_district_tv));
		assertEquals("漕溪北路", text(address, R.id.address_street_tv));

		((TextView) address.findViewById(R.id.address_street_tv)).setText("天钥桥路");
		((TextView) address.findViewById(R.id.address_detail_tv)).setText("100号3楼");
		// Cleared so that lastToast reports the save's toast rather than one left over from
		// sign-up.
		ShadowToast.reset();
		address.findViewById(R.id.address_save_tv).performClick();
		AppRun.waitFor(address::isFinishing);
		assertEquals("修改成功", AppRun.lastToast());
		// Back on the info screen, which redraws when it resumes.
		new Instrumentation().callActivityOnResume(info);
		// The displayed address is city, district, street and detail joined with no separator: 上海市
		// + 徐汇区 + 天钥桥路 + 100号3楼.
		assertEquals("上海市徐汇区天钥桥路100号3楼", text(info, R.id.personal_info_address));
		assertEquals("上海市徐汇区天钥桥路100号3楼", teacher.record().get("userAddress").getAsString());

		// Opened again, the form shows the saved address, not the fix.
		clearTheFix();
		// The same info screen is reused, so its row click starts a second address activity. With
		// the properties cleared, the street and detail can only come from the saved record.
		NewAddressActivity again = openAddress(teacher, info);
		assertEquals("天钥桥路", text(again, R.id.address_street_tv));
		assertEquals("100号3楼", text(again, R.id.address_detail_tv));
	}

	@Test
	public void emptyDetailIsAskedFor() throws Exception {
		Teacher teacher = Teacher.signUpAndOpenMine();
		NewPersonalInfoActivity info = teacher.open(R.id.ll_person_info, NewPersonalInfoActivity.class);
		NewAddressActivity address = openAddress(teacher, info);
		address.findViewById(R.id.address_save_tv).performClick();
		assertEquals("亲，请输入所在详细地址哦~", AppRun.lastToast());
		// The form does not finish and the record has no userAddress key, which shows the empty
		// detail is rejected before anything is saved.
		assertFalse(address.isFinishing());
		JsonObject user = teacher.record();
		assertFalse(user.has("userAddress"));
	}
}
