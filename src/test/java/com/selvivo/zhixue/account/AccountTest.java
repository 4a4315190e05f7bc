/*
 * Drives account flows through the app's own screens: registration with a texted code, login and
 * logout, forgotten password and password change. Each test starts from a guest HomeActivity built
 * in loggedOut and walks to the screens by taps; AppRun follows the activity each tap starts.
 * Codes sent by SMS are read back from the backend's Store, and results are checked on three
 * sides: LoginManager's login info, the Store's records and the text on the Mine tab. After each
 * test, detachMine unsubscribes the home fragments from the shared EventBus.
 */
package com.selvivo.zhixue.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.BaseApplication;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.Store;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.ui.settings.NewSettingsActivity;
import com.selvivo.zhixue.ui.user.NewForgotPasswordActivity;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;
import com.selvivo.zhixue.ui.user.NewResetPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicInteger;

import cn.jpush.android.api.JPushInterface;
import org.simple.eventbus.EventBus;

/**
 * J5 to J7: register with an SMS code, log in and out, forgot password and reset password, run
 * from HomeActivity through the app's own screens against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Seeded from the clock so that each JVM starts at a different counter. freshPhone increments
	 * it, e.g. 123456 becomes 123457 and gives "13700123457".
	 */
	private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));

	/**
	 * Built anew before every test, and used by detachMine after it.
	 */
	private Activity home;

	@Before
	public void loggedOut() throws Exception {
		// LoginManager outlives the Application between tests: start as a guest, as after logout.
		LoginManager.getInstance().setLoginInfo(null);
		// LoginManager is cleared before launch so that the home screens first draw the guest
		// state.
		home = AppRun.launch();
		// Leaves the queue of started activities holding only what the test's own taps start; the
		// logout test reads that queue directly.
		shadowOf(home).clearNextStartedActivities(); // the guide pages of a first start
	}

	@After
	public void detachMine() {
		// The home screens of this test stay subscribed otherwise.
		for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
			// The fragment list is checked for null entries before each is unregistered.
			if (fragment != null) {
				EventBus.getDefault().unregister(fragment);
			}
		}
	}

	// J5 -----------------------------------------------------------------------------------------

	@Test
	public void registerWithTheTextedCodeLogsTheNewStudentIn() {
		String phone = freshPhone();
		NewLoginAndRegistActivity login = openLoginFromMineTab();
		click(login, R.id.loginBtn); // to the registration form
		type(login, R.id.phoneEdit, phone);
		click(login, R.id.getCodeButton);
		// The code request runs asynchronously; only after the success toast does the Store hold a
		// code for this phone.
		AppRun.waitFor(() -> "验证短信发送成功".equals(AppRun.lastToast()));
		// The test reads the texted code from the Store, as a user would read it from the phone.
		String code = store().smsCode(phone);
		assertNotNull(code);

		type(login, R.id.passEdit, "secret1");
		type(login, R.id.identfyEdit, code);
		click(login, R.id.registBtn);
		// A successful registration also logs the new user in, so non-null login info marks the
		// end of the request.
		AppRun.waitFor(() -> LoginManager.getInstance().getLoginInfo() != null);

		LoginInfo info = LoginManager.getInstance().getLoginInfo();
		assertEquals(phone, info.getUser().getUserMobile());
		assertEquals(0, info.getUser().getIsTeacher());
		JsonObject record = store().find("users", "userMobile", phone);
		assertEquals("secret1", Store.str(record, "password"));
		// The Store keeps the userId as a string, and the app keeps it as a number; the number is
		// concatenated to a string for the comparison.
		assertEquals(Store.str(record, "userId"), "" + info.getUser().getUserId());
		// The screen text is passed as the assertion message so that a failure shows what the Mine
		// tab displayed.
		assertTrue(AppRun.screenOf(home), AppRun.screenOf(home).contains("手机号：" + phone));
		assertTrue(AppRun.screenOf(home).contains("我的订单"));
	}

	@Test
	public void registeringAsATeacherGivesTheTeacherVariantNotYetAccredited() {
		String phone = freshPhone();
		NewLoginAndRegistActivity login = openLoginFromMineTab();
		click(login, R.id.loginBtn);
		type(login, R.id.phoneEdit, phone);
		click(login, R.id.getCodeButton);
		AppRun.waitFor(() -> "验证短信发送成功".equals(AppRun.lastToast()));
		type(login, R.id.passEdit, "secret1");
		type(login, R.id.identfyEdit, store().smsCode(phone));
		// With the teacher role picked before submitting, the account gets isTeacher 1 and a
		// record in "teachers".
		click(login, R.id.role_teacher);
		click(login, R.id.registBtn);
		AppRun.waitFor(() -> LoginManager.getInstance().getLoginInfo() != null);

		assertEquals(1, LoginManager.getInstance().getLoginInfo().getUser().getIsTeacher());
		assertNotNull(store().find("teachers", "userId", "" + LoginManager.getInstance().getLoginInfo().getUser().getUserId()));
		// no lessons yet: one star; not accredited: the icon that leads to authentication
		AppRun.waitFor(() -> ((ViewGroup) home.findViewById(R.id.ll_item_account)).getChildCount() == 1);
		assertEquals(View.VISIBLE, home.findViewById(R.id.iv_auth_status).getVisibility());
		String mine = AppRun.screenOf(home);
		assertTrue(mine, mine.contains("手机号：" + phone) && mine.contains("我的课表"));
		assertFalse(mine.contains("已认证"));
	}

	@Test
	public void registrationRefusesMissingOrWrongCodesAndBadOrTakenPhones() {
		String phone = freshPhone();
		NewLoginAndRegistActivity login = openLoginFromMineTab();
		click(login, R.id.loginBtn);

		// Both phone checks are local: the toast is there right after the click, with no waitFor.
		type(login, R.id.phoneEdit, "1238888");
		click(login, R.id.getCodeButton);
		assertEquals("手机号必须是11个数字", AppRun.lastToast());
		// These eleven digits pass the length check but fail the format check, so the two rules
		// are tested separately.
		type(login, R.id.phoneEdit, "16012345678");
		click(login, R.id.getCodeButton);
		assertEquals("手机号格式不正确", AppRun.lastToast());

		type(login, R.id.phoneEdit, phone);
		type(login, R.id.passEdit, "secret1");
		click(login, R.id.registBtn);
		// A missing code is refused before any request is sent.
		assertEquals("验证码不能为空", AppRun.lastToast());

		click(login, R.id.getCodeButton);
		AppRun.waitFor(() -> "验证短信发送成功".equals(AppRun.lastToast()));
		String code = store().smsCode(phone);
		// Picks a code that differs from the real one in every case: 111111 if the real code is
		// 000000, otherwise 000000.
		String wrong = code.equals("000000") ? "111111" : "000000";
		type(login, R.id.identfyEdit, wrong);
		click(login, R.id.registBtn);
		AppRun.waitFor(() -> "验证码错误".equals(AppRun.lastToast()));
		assertNull(store().find("users", "userMobile", phone));

		// The code field still holds the wrong code, so this expects the taken-phone answer rather
		// than the wrong-code one.
		type(login, R.id.phoneEdit, "13800000001"); // a seeded student
		click(login, R.id.registBtn);
		AppRun.waitFor(() -> "该手机号已注册".equals(AppRun.lastToast()));
		// None of the refused attempts left anyone logged in.
		assertNull(LoginManager.getInstance().getLoginInfo());
	}

	// J6 -----------------------------------------------------------------------------------------

	@Test
	public void studentLoginSetsUserPushAndChatAndLogoutFromSettingsReturnsToGuest() {
		NewLoginAndRegistActivity login = openLoginFromMineTab();
		assertTrue(AppRun.screenOf(home).contains("点击登录"));
		logIn(login, "13800000001", "123456");
		// On success the login screen finishes itself.
		assertTrue(login.isFinishing()); // back on the Mine tab

		LoginInfo info = LoginManager.getInstance().getLoginInfo();
		assertEquals("陈小明", info.getUser().getRealName());
		// The push alias is set asynchronously to the user's id; a student gets the "parent" tag.
		AppRun.waitFor(() -> "1".equals(JPushInterface.getAlias()));
		assertTrue(JPushInterface.getTags().contains("parent"));
		assertTrue(((BaseApplication) BaseApplication.getInstance()).isChatLoggedIn());
		String mine = AppRun.screenOf(home);
		assertTrue(mine, mine.contains("陈小明") && mine.contains("手机号：13800000001") && mine.contains("优惠券"));
		assertFalse(mine.contains("点击登录"));
		assertTrue(openLoginFromMineTab().isFinishing()); // a logged-in tap on 我的 stays on the tab

		// Logout is reached through settings and has to be confirmed in an AlertDialog.
		home.findViewById(R.id.ll_item_settings).performClick();
		NewSettingsActivity settings = AppRun.follow(home, NewSettingsActivity.class);
		click(settings, R.id.logout_button);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the posted work of the logout, so that the checks below see its result.
		AppRun.idle();

		assertTrue(settings.isFinishing());
		assertNull(LoginManager.getInstance().getLoginInfo());
		// Logout clears the alias to an empty string and logs out of chat.
		assertEquals("", JPushInterface.getAlias());
		assertFalse(((BaseApplication) BaseApplication.getInstance()).isChatLoggedIn());
		mine = AppRun.screenOf(home);
		assertTrue(mine, mine.contains("点击登录"));
		assertFalse(mine, mine.contains("优惠券") || mine.contains("陈小明") || mine.contains("13800000001"));

		// Home, then 我的 again: the tab and its button each open a login screen; a teacher logs in
		// on the top one, and the one below closes when it comes back on show.
		home.findViewById(R.id.home_tab_bangbang).performClick();
		// Both taps start a login screen, so two intents are queued.
		home.findViewById(R.id.tab_mine).performClick();
		AppRun.idle();
		// Takes the lower login screen's intent off the queue, which leaves the top one for
		// follow.
		Intent below = shadowOf(home).getNextStartedActivity();
		NewLoginAndRegistActivity top = AppRun.follow(home, NewLoginAndRegistActivity.class);
		logIn(top, "13900000101", "123456");
		assertTrue(top.isFinishing());
		// The lower screen is built only now, after the teacher's login. It sees a logged-in user
		// on setup and finishes.
		assertTrue(Robolectric.buildActivity(NewLoginAndRegistActivity.class, below).setup().get().isFinishing());
		mine = AppRun.screenOf(home);
		assertTrue(mine, mine.contains("王明") && mine.contains("课程列表"));
	}

	@Test
	public void teacherLoginShowsTheTeacherVariantWithAccreditationAndLevel() {
		NewLoginAndRegistActivity login = openLoginFromMineTab();
		logIn(login, "13900000101", "123456");

		assertEquals(1, LoginManager.getInstance().getLoginInfo().getUser().getIsTeacher());
		// For a teacher the alias is the teacher's user id, 101, and the tag is "teacher".
		AppRun.waitFor(() -> "101".equals(JPushInterface.getAlias()));
		assertTrue(JPushInterface.getTags().contains("teacher"));
		// 236 lessons taught: two diamonds; accredited: the text, not the icon
		AppRun.waitFor(() -> ((ViewGroup) home.findViewById(R.id.ll_item_account)).getChildCount() == 2);
		String mine = AppRun.screenOf(home);
		assertTrue(mine, mine.contains("王明") && mine.contains("课程列表") && mine.contains("已认证"));
		// The teacher variant of the Mine tab has no coupons entry.
		assertFalse(mine.contains("优惠券"));
	}

	@Test
	public void loginRefusesShortOrWrongPasswordsAndUnknownPhones() {
		NewLoginAndRegistActivity login = openLoginFromMineTab();
		type(login, R.id.phoneEdit, "13800000001");
		// Empty and too-short passwords are refused locally, so the toasts are read at once.
		type(login, R.id.passEdit, "");
		click(login, R.id.registBtn);
		assertEquals("密码不能为空", AppRun.lastToast());
		type(login, R.id.passEdit, "12345");
		click(login, R.id.registBtn);
		assertEquals("密码不能小于6个字符", AppRun.lastToast());

		// Six characters pass the local checks, so this wrong password reaches the backend, which
		// refuses it.
		type(login, R.id.passEdit, "654321");
		click(login, R.id.registBtn);
		AppRun.waitFor(() -> "密码错误".equals(AppRun.lastToast()));
		// A never-used phone is unknown to the backend.
		type(login, R.id.phoneEdit, freshPhone());
		click(login, R.id.registBtn);
		AppRun.waitFor(() -> "该手机号未注册".equals(AppRun.lastToast()));
		assertNull(LoginManager.getInstance().getLoginInfo());
		assertTrue(AppRun.screenOf(home).contains("点击登录"));
	}

	// J7 -----------------------------------------------------------------------------------------

	@Test
	public void forgotPasswordSetsANewOneWithTheTextedCode() {
		// The account is created directly in the Store, with no registration flow.
		String phone = newStudent("oldpass1");
		NewLoginAndRegistActivity login = openLoginFromMineTab();
		click(login, R.id.forgetPwd);
		NewForgotPasswordActivity forgot = AppRun.follow(login, NewForgotPasswordActivity.class);

		type(forgot, R.id.forgot_phone_num, phone);
		click(forgot, R.id.forgot_verifycode_tv);
		AppRun.waitFor(() -> "验证码发送成功".equals(AppRun.lastToast()));
		type(forgot, R.id.forgot_verifycode_et, store().smsCode(phone));
		type(forgot, R.id.forgot_new_password, "newpass1");
		click(forgot, R.id.forgot_submit_tv);
		AppRun.waitFor(() -> "重置密码成功".equals(AppRun.lastToast()));
		// A successful reset closes the forgot screen and returns to the login screen, which the
		// next step reuses.
		assertTrue(forgot.isFinishing());

		logIn(login, phone, "newpass1");
		assertEquals(phone, LoginManager.getInstance().getLoginInfo().getUser().getUserMobile());
	}

	@Test
	public void forgotPasswordRefusesAMissingOrWrongCode() {
		String phone = newStudent("oldpass1");
		NewLoginAndRegistActivity login = openLoginFromMineTab();
		click(login, R.id.forgetPwd);
		NewForgotPasswordActivity forgot = AppRun.follow(login, NewForgotPasswordActivity.class);

		type(forgot, R.id.forgot_phone_num, phone);
		type(forgot, R.id.forgot_new_password, "newpass1");
		// A missing code is refused locally, before the code is even requested.
		click(forgot, R.id.forgot_submit_tv);
		assertEquals("验证码不能为空", AppRun.lastToast());

		click(forgot, R.id.forgot_verifycode_tv);
		AppRun.waitFor(() -> "验证码发送成功".equals(AppRun.lastToast()));
		String code = store().smsCode(phone);
		type(forgot, R.id.forgot_verifycode_et, code.equals("000000") ? "111111" : "000000");
		click(forgot, R.id.forgot_submit_tv);
		AppRun.waitFor(() -> "验证码错误".equals(AppRun.lastToast()));
		// After a wrong code the screen stays open and the stored password is unchanged.
		assertFalse(forgot.isFinishing());
		assertEquals("oldpass1", Store.str(store().find("users", "userMobile", phone), "password"));
	}

	@Test
	public void resetPasswordFromSettingsChangesIt() {
		String phone = newStudent("oldpass1");
		logIn(openLoginFromMineTab(), phone, "oldpass1");
		// Requires a logged-in user, since the reset entry is reached through settings on the Mine
		// tab.
		NewResetPasswordActivity reset = openResetPassword();

		type(reset, R.id.input_old_password, "oldpass1");
		type(reset, R.id.input_new_password, "newpass2");
		type(reset, R.id.input_password_confirm, "newpass2");
		click(reset, R.id.activity_password_submit);
		AppRun.waitFor(() -> "修改密码成功".equals(AppRun.lastToast()));
		assertTrue(reset.isFinishing());
		assertEquals("newpass2", Store.str(store().find("users", "userMobile", phone), "password"));
	}

	@Test
	public void resetPasswordRefusesAMismatchOrAWrongOldPassword() {
		String phone = newStudent("oldpass1");
		logIn(openLoginFromMineTab(), phone, "oldpass1");
		NewResetPasswordActivity reset = openResetPassword();

		type(reset, R.id.input_old_password, "oldpass1");
		type(reset, R.id.input_new_password, "newpass2");
		type(reset, R.id.input_password_confirm, "newpass3");
		click(reset, R.id.activity_password_submit);
		// The mismatch is caught locally, with no request sent.
		assertEquals("两次密码不一致", AppRun.lastToast());

		type(reset, R.id.input_old_password, "wrongpass");
		// The confirmation is made to match again, so that the wrong old password is the only
		// fault and the backend's refusal is what gets tested.
		type(reset, R.id.input_password_confirm, "newpass2");
		click(reset, R.id.activity_password_submit);
		AppRun.waitFor(() -> "原密码错误".equals(AppRun.lastToast()));
		assertFalse(reset.isFinishing());
		assertEquals("oldpass1", Store.str(store().find("users", "userMobile", phone), "password"));
	}

	// helpers ------------------------------------------------------------------------------------

	private NewLoginAndRegistActivity openLoginFromMineTab() {
		// As a guest, tapping the Mine tab starts the login screen. When someone is logged in,
		// follow still returns an activity, which finishes at once (as the logout test checks).
		home.findViewById(R.id.tab_mine).performClick();
		AppRun.idle();
		return AppRun.follow(home, NewLoginAndRegistActivity.class);
	}

	private void logIn(NewLoginAndRegistActivity login, String phone, String password) {
		type(login, R.id.phoneEdit, phone);
		type(login, R.id.passEdit, password);
		click(login, R.id.registBtn);
		// Waits for LoginManager to be set, then idles so that the login screen finishes and the
		// Mine tab refreshes before any checks.
		AppRun.waitFor(() -> LoginManager.getInstance().getLoginInfo() != null);
		AppRun.idle();
	}

	private NewResetPasswordActivity openResetPassword() {
		home.findViewById(R.id.ll_item_settings).performClick();
		NewSettingsActivity settings = AppRun.follow(home, NewSettingsActivity.class);
		click(settings, R.id.reset_password_layout);
		return AppRun.follow(settings, NewResetPasswordActivity.class);
	}

	private static Store store() {
		return AppRun.backend().getStore();
	}

	/** A phone number no test has used yet in this JVM. */
	private static String freshPhone() {
		// Taking the counter modulo 100000000 keeps the number at eight digits, so "137" plus the
		// padded counter always gives 11 digits.
		return String.format("137%08d", PHONES.incrementAndGet() % 100000000);
	}

	/** A student account on the backend, as a registration leaves it; answers its phone. */
	private static String newStudent(String password) {
		String phone = freshPhone();
		// A student (not a teacher) with an empty real name.
		AppRun.newUser(phone, password, false, "");
		return phone;
	}

	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling after the tap makes local-validation toasts and started activities visible to the
		// next line. type does not idle, since setting text starts nothing.
		AppRun.idle();
	}
}
