/*
 * Covers the income screen and the account form it links to. One test signs in as a seeded teacher
 * and checks that the total is shown with two decimals. Another test saves an account for a new
 * teacher and checks the income screen and the teacher record. The third test feeds a table of bad
 * inputs to the form and checks each message, with nothing saved.
 */
package com.selvivo.zhixue.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.ui.user.NewIncomeAccountActivity;
import com.selvivo.zhixue.ui.user.NewMyIncomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J17: a teacher's income and the account it is paid to. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Sets all three fields and clears toasts before submitting, so lastToast reflects only this
	 * submit.
	 */
	private static void fill(NewIncomeAccountActivity account, String alipay, String card, String bank) {
		((EditText) account.findViewById(R.id.incomeaccount_alipayaccount_tv)).setText(alipay);
		((EditText) account.findViewById(R.id.incomeaccount_bankcard_tv)).setText(card);
		((EditText) account.findViewById(R.id.incomeaccount_bank_tv)).setText(bank);
		ShadowToast.reset();
		account.findViewById(R.id.incomeaccount_submit_tv).performClick();
	}

	@Test
	public void incomeIsTheSumOfTheTeachersEarnings() throws Exception {
		// The seeded teacher 王明 has earned 150 and 180.5.
		Teacher teacher = Teacher.signInAndOpenMine("13900000101", "123456");
		NewMyIncomeActivity income = teacher.open(R.id.ll_item_my_income, NewMyIncomeActivity.class);
		// The total text ends in 元 only once it has loaded, so the test waits for that suffix.
		AppRun.waitFor(() -> text(income, R.id.incomeView).endsWith("元"));
		// 150 + 180.5 = 330.5, formatted with two decimals as 330.50.
		assertEquals("330.50元", text(income, R.id.incomeView));
	}

	@Test
	public void accountIsSavedAndShownOnTheIncomeScreen() throws Exception {
		Teacher teacher = Teacher.signUpAndOpenMine();
		NewMyIncomeActivity income = teacher.open(R.id.ll_item_my_income, NewMyIncomeActivity.class);
		AppRun.waitFor(() -> text(income, R.id.incomeView).endsWith("元"));
		// A new teacher has no earnings and no account, so the screen shows 0.00 and the unset
		// label.
		assertEquals("0.00元", text(income, R.id.incomeView));
		assertEquals("未设置", text(income, R.id.accountView));

		income.findViewById(R.id.accountLayout).performClick();
		NewIncomeAccountActivity account = AppRun.follow(income, NewIncomeAccountActivity.class);
		fill(account, "zhou@example.com", "6222020200112233445", "工商银行");
		AppRun.waitFor(account::isFinishing);
		assertEquals("保存成功", AppRun.lastToast());
		// Once the result is delivered, the income screen shows the alipay account as the account
		// label.
		Teacher.returnResult(income, account);
		assertEquals("zhou@example.com", text(income, R.id.accountView));

		assertEquals("zhou@example.com", teacher.teacherRecord().get("teachAlipay").getAsString());
		assertEquals("6222020200112233445", teacher.teacherRecord().get("bankNumber").getAsString());
		assertEquals("工商银行", teacher.teacherRecord().get("bank").getAsString());
	}

	@Test
	public void accountFormShowsWhatIsWrong() throws Exception {
		Teacher teacher = Teacher.signUpAndOpenMine();
		NewMyIncomeActivity income = teacher.open(R.id.ll_item_my_income, NewMyIncomeActivity.class);
		income.findViewById(R.id.accountLayout).performClick();
		NewIncomeAccountActivity account = AppRun.follow(income, NewIncomeAccountActivity.class);
		// Each row holds alipay, card, bank and the expected toast. The rows cover all fields
		// empty, a card without a bank, a bank without a card, a malformed alipay, a short card
		// number and a bank name that is not Chinese characters.
		String[][] cases = {
				{"", "", "", "请至少输入支付宝帐号或银行卡号和银行"},
				{"", "6222020200112233445", "", "银行卡号和所在银行必须同时输入"},
				{"", "", "工商银行", "银行卡号和所在银行必须同时输入"},
				{"zhou@", "", "", "亲，支付宝帐号输入有误，请输入正确的手机号或邮箱~"},
				{"13912345678", "12345", "工商银行", "亲，请输入正确的银行卡号~"},
				{"", "6222020200112233445", "ICBC", "亲，银行名称只能输入汉字哦~"},
		};
		// One activity serves every case, since a refused submit leaves the form open.
		for (String[] c : cases) {
			fill(account, c[0], c[1], c[2]);
			assertEquals(c[3], AppRun.lastToast());
		}
		assertFalse(account.isFinishing());
		// No teachAlipay key shows that none of the refused cases saved anything.
		assertFalse(teacher.teacherRecord().has("teachAlipay"));
	}
}
