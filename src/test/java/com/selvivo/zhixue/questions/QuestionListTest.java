/*
 * Checks the question tab's three lists against the backend's own data. Each test resets shared
 * state, launches the app and opens the question tab. It then compares the rows the list adapters
 * build with what newestQuestions and answerCount work out from copies of the backend's "asks"
 * records. Questions are records with isAsk "Y", and answers are "N" records whose refAId matches
 * a question's aId. The tests cover the first page of ten and the page loaded at the end, the hot
 * tab's order by answer count, the answered tab's accepted questions, and the course and grade
 * filter.
 */
package com.selvivo.zhixue.questions;

import static com.selvivo.zhixue.questions.QuestionsRun.all;
import static com.selvivo.zhixue.questions.QuestionsRun.find;
import static com.selvivo.zhixue.questions.QuestionsRun.list;
import static com.selvivo.zhixue.questions.QuestionsRun.row;
import static com.selvivo.zhixue.questions.QuestionsRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.Store;
import com.selvivo.zhixue.fragment.QuestionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** J27: the question lists in the question tab's three tabs, the course and grade filter, paging. */
@RunWith(RobolectricTestRunner.class)
public class QuestionListTest {

    @Before
    public void setUp() throws Exception {
        // Clears EventBus subscribers left by earlier tests and logs out, so each test starts
        // logged out and only its own screens react to events.
        QuestionsRun.reset();
    }

    /** The questions in the backend, newest first, as the 最新 tab lists them. */
    private static List<JsonObject> newestQuestions() {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject ask : all("asks")) {
            if ("Y".equals(Store.str(ask, "isAsk"))) {
                questions.add(ask);
            }
        }
        // Sorts ascending by inputDate compared as a string, then by aId, and reverses the whole
        // order: newest first, and for two questions with the same stamp and aIds 5 and 7, the 7
        // comes first.
        questions.sort(Comparator.comparing((JsonObject a) -> Store.str(a, "inputDate"))
                .thenComparingLong(a -> Store.num(a, "aId", 0)).reversed());
        return questions;
    }

    private static int answerCount(JsonObject question) {
        int count = 0;
        for (JsonObject ask : all("asks")) {
            // An answer belongs to the question when its refAId, read as a string, equals the
            // question's aId string.
            if ("N".equals(Store.str(ask, "isAsk")) && Store.str(question, "aId").equals(Store.str(ask, "refAId"))) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void newestTabShowsTenQuestionsAndLoadsTheNextPageAtTheEnd() throws Exception {
        QuestionFragment fragment = QuestionsRun.openQuestionTab(AppRun.launch());
        ListView list = list(fragment, 0);
        List<JsonObject> expected = newestQuestions();
        // More than ten questions are needed so that the end-of-list load has a second page to
        // fetch.
        assertTrue(expected.size() > 10);

        assertEquals(10, list.getAdapter().getCount());
        for (int i = 0; i < 10; i++) {
            assertEquals(Store.str(expected.get(i), "title"), text(row(list, i), R.id.question_content));
        }
        View first = row(list, 0);
        // The reply label is the answer count followed by "人回答", so a question with 3 answers
        // shows "3人回答".
        assertEquals(answerCount(expected.get(0)) + "人回答", text(first, R.id.question_reply_num_tv));
        assertEquals(Store.str(expected.get(0), "point"), text(first, R.id.question_reward_tv));

        QuestionsRun.scrollToEnd(list);
        // The second page adds at most ten rows: with 14 questions the list grows to 14, with 25
        // it stops at 20.
        int shown = Math.min(20, expected.size());
        AppRun.waitFor(() -> list.getAdapter().getCount() == shown);
        for (int i = 10; i < shown; i++) {
            assertEquals(Store.str(expected.get(i), "title"), text(row(list, i), R.id.question_content));
        }
    }

    @Test
    public void hotTabSortsByAnswersAndAnsweredTabShowsOnlyAcceptedQuestions() throws Exception {
        Activity home = AppRun.launch();
        QuestionFragment fragment = QuestionsRun.openQuestionTab(home);

        fragment.getView().findViewById(R.id.tabTextTwo).performClick();
        // The hot tab's list fills only after its tab is tapped, so the wait is for its adapter to
        // exist and hold rows.
        AppRun.waitFor(() -> list(fragment, 1).getAdapter() != null && list(fragment, 1).getAdapter().getCount() > 0);
        // The pause and idle let work still running after the first rows arrive finish before any
        // row is read.
        Thread.sleep(300);
        AppRun.idle();
        ListView hot = list(fragment, 1);
        assertTrue(hot.getAdapter().getCount() <= 10);
        // The top hot row must show the highest answer count among all questions.
        int most = 0;
        for (JsonObject question : newestQuestions()) {
            most = Math.max(most, answerCount(question));
        }
        assertEquals(most + "人回答", text(row(hot, 0), R.id.question_reply_num_tv));
        for (int i = 1; i < hot.getAdapter().getCount(); i++) {
            // Strips the suffix to get the number, so "3人回答" gives 3; each row's count must not
            // exceed the one above it.
            int before = Integer.parseInt(text(row(hot, i - 1), R.id.question_reply_num_tv).replace("人回答", ""));
            int now = Integer.parseInt(text(row(hot, i), R.id.question_reply_num_tv).replace("人回答", ""));
            assertTrue(before >= now);
        }

        fragment.getView().findViewById(R.id.tabTextThree).performClick();
        AppRun.waitFor(() -> list(fragment, 2) != null && list(fragment, 2).getAdapter().getCount() > 0);
        Thread.sleep(300);
        AppRun.idle();
        ListView answered = list(fragment, 2);
        List<String> accepted = new ArrayList<>();
        for (JsonObject question : newestQuestions()) {
            // Expected answered tab: the first ten accepted questions in newest-first order, so
            // both order and the limit of ten are checked.
            if ("Y".equals(Store.str(question, "isAccept")) && accepted.size() < 10) {
                accepted.add(Store.str(question, "title"));
            }
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < answered.getAdapter().getCount(); i++) {
            shown.add(text(row(answered, i), R.id.question_content));
        }
        assertEquals(accepted, shown);
    }

    /** The user opens 筛选, picks a course and a grade and confirms with 确定. */
    private static void filter(QuestionFragment fragment, String course, String grade) {
        fragment.getView().findViewById(R.id.filterButton).performClick();
        // The popup is read from the fragment's filterPopup field, and the wait lasts until it
        // exists and is showing.
        AppRun.waitFor(() -> QuestionsRun.<PopupWindow>field(fragment, "filterPopup") != null
                && QuestionsRun.<PopupWindow>field(fragment, "filterPopup").isShowing());
        View popup = QuestionsRun.<PopupWindow>field(fragment, "filterPopup").getContentView();
        find(popup, course).get(0).performClick();
        // Taps the last view showing the grade text, so when that text appears in several views
        // the last one is chosen.
        find(popup, grade).get(find(popup, grade).size() - 1).performClick();
        popup.findViewById(R.id.questionRefreshBtn).performClick();
    }

    @Test
    public void filterShowsOnlyTheChosenCourseAndGrade() throws Exception {
        QuestionFragment fragment = QuestionsRun.openQuestionTab(AppRun.launch());
        ListView list = list(fragment, 0);
        int expected = 0;
        for (JsonObject question : newestQuestions()) {
            // Counts questions with course id 1 and grade id 9; the test expects the 数学 and 初三
            // filter to show exactly that many rows with those labels.
            if ("1".equals(Store.str(question, "refCourId")) && "9".equals(Store.str(question, "refGradeId"))) {
                expected++;
            }
        }
        assertTrue(expected > 0);

        filter(fragment, "数学", "初三");
        // Copied into a final local so the wait's lambda can read it.
        int count = expected;
        AppRun.waitFor(() -> list.getAdapter().getCount() == count);
        for (int i = 0; i < count; i++) {
            assertEquals("初三", text(row(list, i), R.id.question_grade_tv));
            assertEquals("数学", text(row(list, i), R.id.question_lesson_tv));
        }
    }

    @Test
    public void filterMatchingNothingEmptiesTheListAndAllBringsEverythingBack() throws Exception {
        QuestionFragment fragment = QuestionsRun.openQuestionTab(AppRun.launch());
        ListView list = list(fragment, 0);

        // This course and grade pair is expected to match no question, leaving the list empty.
        filter(fragment, "物理", "一年级");
        AppRun.waitFor(() -> list.getAdapter().getCount() == 0);

        filter(fragment, "全部", "全部");
        // 全部 for both clears the filter, and the list returns to its first page of ten, newest
        // first.
        AppRun.waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals(Store.str(newestQuestions().get(0), "title"), text(row(list, 0), R.id.question_content));
    }
}
