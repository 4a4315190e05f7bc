/*
 * Sends feedback from the Mine tab and reads what the backend stored for the teacher. One test
 * types text padded with spaces, checks the remaining-letters counter, submits, and checks that
 * exactly one entry holds the trimmed text and a model string. The other test submits only spaces
 * and checks that nothing is stored.
 */
package com.selvivo.zhixue.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.ui.user.NewFeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J19: feedback from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	private static List<JsonObject> feedbackOf(Teacher teacher) {
		// Reads under the store's own monitor, the same lock the other tests take when they read
		// the store.
		synchronized (AppRun.backend().getStore()) {
			return AppRun.backend().getStore().filter("feedback", "userId", teacher.login.getUser().getUserId() + "");
		}
	}

	@Test
	public void feedbackIsSentWithTheDevice() throws Exception {
		Teacher teacher = Teacher.signUpAndOpenMine();
		NewFeedBackActivity feedback = teacher.open(R.id.ll_item_feedback, NewFeedBackActivity.class);
		((EditText) feedback.findViewById(R.id.edit_feedback_edit)).setText("  希望能按区域筛选老师  ");
		// The counter counts the padding too: 2 spaces + 10 characters + 2 spaces = 14, so it
		// shows 500 − 14 = 486.
		assertEquals(String.valueOf(500 - "  希望能按区域筛选老师  ".length()),
				((TextView) feedback.findViewById(R.id.edit_feedback_left_letters)).getText().toString());
		ShadowToast.reset();
		feedback.findViewById(R.id.action_bar_submit).performClick();
		AppRun.waitFor(feedback::isFinishing);
		assertEquals("意见反馈成功", AppRun.lastToast());

		List<JsonObject> sent = feedbackOf(teacher);
		assertEquals(1, sent.size());
		// The stored content has its surrounding spaces trimmed, unlike the counter above.
		assertEquals("希望能按区域筛选老师", sent.get(0).get("content").getAsString());
		// Only the prefix is checked, since the rest of the model string depends on the device the
		// test runs on.
		assertTrue(sent.get(0).get("model").getAsString().startsWith("Manufacturer: "));
	}

	@Test
	public void blankFeedbackIsAskedFor() throws Exception {
		Teacher teacher = Teacher.signUpAndOpenMine();
		NewFeedBackActivity feedback = teacher.open(R.id.ll_item_feedback, NewFeedBackActivity.class);
		((EditText) feedback.findViewById(R.id.edit_feedback_edit)).setText("   ");
		feedback.findViewById(R.id.action_bar_submit).performClick();
		assertEquals("请填写您的反馈内容", AppRun.lastToast());
		// The activity stays open and no entry exists, so whitespace-only text counts as blank.
		assertFalse(feedback.isFinishing());
		assertTrue(feedbackOf(teacher).isEmpty());
	}
}
