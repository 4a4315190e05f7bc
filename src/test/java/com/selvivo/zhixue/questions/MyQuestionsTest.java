/*
 * Robolectric tests for the my-questions screen and its detail. setUp builds one picture question
 * with a 20-point reward and two answers: one from a teacher holding 5 points and one from user id
 * 102. myList opens the question tab's my-questions button and returns the list of the chosen tab
 * after it has loaded. open taps a row and waits for the detail screen's list, and detailRow reads
 * a row of that list. The tests check the asker's view (accepting an answer, replying) and the
 * answerer's view (the accepted mark, no answer bar). They also check that an empty reply is
 * refused and that the screen needs a login.
 */
package com.selvivo.zhixue.questions;

import static com.selvivo.zhixue.questions.QuestionsRun.records;
import static com.selvivo.zhixue.questions.QuestionsRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.Store;
import com.selvivo.zhixue.fragment.QuestionFragment;
import com.selvivo.zhixue.ui.MyQuestionActivity;
import com.selvivo.zhixue.ui.MyQuestionDetailActivity;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J30: my questions and my answers; my question's detail, where an answer is accepted and replied to. */
@RunWith(RobolectricTestRunner.class)
public class MyQuestionsTest {

    private String askerPhone;
    private String answererPhone;
    /**
     * Ids of the setUp question and of the teacher's answer; the tests use them to find the
     * matching asks records.
     */
    private long askId;
    private long firstAnswerId;

    @Before
    public void setUp() throws Exception {
        QuestionsRun.reset();
        askerPhone = QuestionsRun.newUser("爱提问的小郑", 40, false);
        answererPhone = QuestionsRun.newUser("刘老师", 5, true);
        // A picture question worth 20 points, which the accepted answerer gains.
        askId = QuestionsRun.addPicQuestion(QuestionsRun.userId(askerPhone), "浮力怎么算", 4, 8, 20);
        firstAnswerId = QuestionsRun.addAnswer(askId, QuestionsRun.userId(answererPhone), "F浮=ρ液gV排。");
        QuestionsRun.addAnswer(askId, 102, "先算排开液体的体积。");
    }

    /** From the start: the question tab's 我的问答 button, then the tab at that index (0 我的回答, 1 我的提问). */
    private static ListView myList(Activity home, int tab) {
        QuestionFragment fragment = QuestionsRun.openQuestionTab(home);
        fragment.getView().findViewById(R.id.myQuestionAction).performClick();
        MyQuestionActivity mine = QuestionsRun.follow(home, MyQuestionActivity.class);
        // Tab 0 clicks the first tab text, and any other value clicks the second.
        mine.findViewById(tab == 0 ? R.id.tab_one_text : R.id.tab_two_text).performClick();
        AppRun.idle();
        // The page is read from the screen's firstFragment or secondFragment field, matching the
        // tab clicked above.
        Fragment page = QuestionsRun.field(mine, tab == 0 ? "firstFragment" : "secondFragment");
        ListView list = (ListView) page.getView().findViewById(R.id.lv_container);
        // The list loads after the tab is shown, so the test waits for at least one row.
        AppRun.waitFor(() -> list.getAdapter().getCount() > 0);
        return list;
    }

    private static MyQuestionDetailActivity open(ListView list, int position, Activity from) {
        list.performItemClick(QuestionsRun.row(list, position), position, 0);
        MyQuestionDetailActivity detail = QuestionsRun.follow(from, MyQuestionDetailActivity.class);
        // More than one row means the question row and at least one answer have loaded.
        AppRun.waitFor(() -> detailList(detail).getAdapter() != null && detailList(detail).getAdapter().getCount() > 1);
        return detail;
    }

    private static ListView detailList(MyQuestionDetailActivity detail) {
        return (ListView) detail.findViewById(R.id.question_detail_list);
    }

    private static View detailRow(MyQuestionDetailActivity detail, int position) {
        ListView list = detailList(detail);
        list.getAdapter().getView(0, null, list);
        return QuestionsRun.row(list, position);
    }

    @Test
    public void myQuestionDetailAcceptsAnAnswerAndReplies() throws Exception {
        QuestionsRun.login(askerPhone);
        Activity home = AppRun.launch();
        ListView mine = myList(home, 1);
        View first = QuestionsRun.row(mine, 0);
        assertEquals("浮力怎么算", text(first, R.id.item_ask_subtitle));
        // Shows 2回答 because setUp added two answers.
        assertEquals("2回答", text(first, R.id.item_ask_extra));
        // The left icon stays hidden while no answer of the question is accepted; in
        // myAnswersShowWhereMyAnswerWasAccepted it shows.
        assertEquals(View.GONE, first.findViewById(R.id.item_ask_left_icon).getVisibility());

        MyQuestionDetailActivity detail = open(mine, 0, home);
        // Three rows: the question and its two answers.
        assertEquals(3, detailList(detail).getAdapter().getCount());
        // The asker sees the answer bar; the answerer's view of the same detail hides it.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.answer_layout_bar).getVisibility());
        View answer = detailRow(detail, 1);
        assertEquals("刘老师", text(answer, R.id.adapter_personName));
        assertEquals("F浮=ρ液gV排。", text(answer, R.id.ask_content));
        assertEquals(View.VISIBLE, answer.findViewById(R.id.accept_button).getVisibility());

        answer.findViewById(R.id.accept_button).performClick();
        AppRun.waitFor(() -> "采纳成功".equals(AppRun.lastToast()));
        // Accepting marks both the answer record and the question record with isAccept Y.
        JsonObject accepted = records("asks", "aId", String.valueOf(firstAnswerId)).get(0);
        assertEquals("Y", Store.str(accepted, "isAccept"));
        assertEquals("Y", Store.str(records("asks", "aId", String.valueOf(askId)).get(0), "isAccept"));
        // The answerer's 5 points plus the 20-point reward gives 25.
        assertEquals(25, Store.num(QuestionsRun.user(answererPhone), "point", -1));
        assertEquals(View.VISIBLE, detailRow(detail, 1).findViewById(R.id.accepted_icon).getVisibility());
        // Once one answer is accepted, the other answer no longer offers an accept button.
        assertEquals(View.GONE, detailRow(detail, 2).findViewById(R.id.accept_button).getVisibility());

        // A reply to 李华's answer.
        detailRow(detail, 2).findViewById(R.id.replyButton).performClick();
        AppRun.idle();
        EditText input = (EditText) detail.findViewById(R.id.question_detail_answer);
        // The reply button puts the name of the replied-to answer's author in the input hint.
        assertEquals("回复李华:", input.getHint().toString());
        input.setText("谢谢，体积我会算了。");
        detail.findViewById(R.id.submit_button).performClick();
        // A fourth row, the reply, appears once the list reloads after the submit.
        QuestionsRun.waitLater(() -> detailList(detail).getAdapter().getCount() == 4);
        View reply = detailRow(detail, 3);
        assertEquals("爱提问的小郑", text(reply, R.id.adapter_personName));
        assertEquals("谢谢，体积我会算了。", text(reply, R.id.ask_content));
        // The reply row shows a separator followed by the reply-to text.
        assertEquals("  |  回复李华:", text(reply, R.id.text_replyTo));
    }

    @Test
    public void myAnswersShowWhereMyAnswerWasAccepted() throws Exception {
        // The asker accepts the teacher's answer directly through the backend before the answerer
        // signs in.
        String asker = QuestionsRun.userId(askerPhone) + "";
        AppRun.post("/interface2.0/answer/acceptAnswer.json", "userId", asker, "answerId", String.valueOf(firstAnswerId));
        QuestionsRun.login(answererPhone);
        Activity home = AppRun.launch();
        ListView answered = myList(home, 0);
        View first = QuestionsRun.row(answered, 0);
        assertEquals("浮力怎么算", text(first, R.id.item_ask_subtitle));
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_ask_left_icon).getVisibility());

        MyQuestionDetailActivity detail = open(answered, 0, home);
        assertEquals(View.VISIBLE, detailRow(detail, 1).findViewById(R.id.accepted_icon).getVisibility());
        assertEquals(View.GONE, detailRow(detail, 2).findViewById(R.id.accepted_icon).getVisibility());
        // The answerer gets no answer bar on someone else's question.
        assertEquals(View.GONE, detail.findViewById(R.id.answer_layout_bar).getVisibility());
    }

    @Test
    public void anEmptyReplyIsRefusedAndMyQuestionsNeedALogin() throws Exception {
        QuestionsRun.login(askerPhone);
        Activity home = AppRun.launch();
        MyQuestionDetailActivity detail = open(myList(home, 1), 0, home);
        detail.findViewById(R.id.submit_button).performClick();
        assertEquals("请输入答案或者拍照上传答案", AppRun.lastToast());
        // Still only the two setUp answers, so the empty reply was not sent.
        assertEquals(2, records("asks", "refAId", String.valueOf(askId)).size());

        // After the reset nobody is signed in, so the my-questions button leads to the login
        // screen.
        QuestionsRun.reset();
        Activity again = AppRun.launch();
        QuestionsRun.openQuestionTab(again).getView().findViewById(R.id.myQuestionAction).performClick();
        // The login screen is started with fromQuestion set to true.
        assertTrue(QuestionsRun.follow(again, NewLoginAndRegistActivity.class).getIntent().getBooleanExtra("fromQuestion", false));
    }
}
