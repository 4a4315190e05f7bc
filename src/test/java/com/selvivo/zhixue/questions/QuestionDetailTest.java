/*
 * Robolectric tests for the question detail screen. setUp creates an asker with a picture question
 * worth 10 points and one answer from user id 101. openNewest opens the question tab and checks
 * that the newest row is the setUp question. It then taps that row, follows the detail screen and
 * waits for its answers. The tests add a text reply and a cropped-photo answer, open the photo
 * large and save it, collect and uncollect the question, and check what a logged-out user gets.
 * Every result is checked both on screen and in the backend's records.
 */
package com.selvivo.zhixue.questions;

import static com.selvivo.zhixue.questions.QuestionsRun.list;
import static com.selvivo.zhixue.questions.QuestionsRun.records;
import static com.selvivo.zhixue.questions.QuestionsRun.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.Store;
import com.selvivo.zhixue.fragment.QuestionFragment;
import com.selvivo.zhixue.ui.QuestionDetailActivity;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;
import com.selvivo.zhixue.view.PhotoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** J29: the question detail with its answers; answering with text or a cropped photo; collecting; the large photo. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailTest {

    /**
     * Drawable resource ids that the collect icon's drawable reports through getCreatedFromResId,
     * one for each state.
     */
    private static final int COLLECTED = 2130837688;
    private static final int NOT_COLLECTED = 2130837686;

    private long askerId;
    private long askId;

    @Before
    public void setUp() throws Exception {
        QuestionsRun.reset();
        askerId = QuestionsRun.userId(QuestionsRun.newUser("问问题的小赵", 50, false));
        // The 1 and 7 passed here show on the detail as course 数学 and grade 初一.
        askId = QuestionsRun.addPicQuestion(askerId, "三角形内角和", 1, 7, 10);
        QuestionsRun.addAnswer(askId, 101, "三个内角相加等于180度。");
    }

    /** From the start: the question tab, then a tap on the newest question (the one set up). */
    private static QuestionDetailActivity openNewest(Activity home) {
        QuestionFragment fragment = QuestionsRun.openQuestionTab(home);
        ListView list = list(fragment, 0);
        // Checks that the row tapped is the setUp question before opening it.
        assertEquals("三角形内角和", text(QuestionsRun.row(list, 0), R.id.question_content));
        list.performItemClick(QuestionsRun.row(list, 0), 0, 0);
        QuestionDetailActivity detail = QuestionsRun.follow(home, QuestionDetailActivity.class);
        AppRun.waitFor(() -> answers(detail).getAdapter().getCount() > 0);
        return detail;
    }

    private static ListView answers(QuestionDetailActivity detail) {
        return (ListView) detail.findViewById(R.id.lv_content);
    }

    private static View row(QuestionDetailActivity detail, int position) {
        return QuestionsRun.row(answers(detail), position);
    }

    /**
     * Answers are the asks records whose refAId is the question's aId.
     */
    private static List<JsonObject> answersOf(long askId) {
        return records("asks", "refAId", String.valueOf(askId));
    }

    @Test
    public void answersShowAndATextAndACroppedPhotoAnswerAreAddedAndThePhotoOpensLarge() throws Exception {
        // A teacher with no points does the answering in this test.
        String phone = QuestionsRun.newUser("答题的陈老师", 0, true);
        QuestionsRun.login(phone);
        QuestionDetailActivity detail = openNewest(AppRun.launch());

        // Two rows: the question itself and its single answer.
        assertEquals(2, answers(detail).getAdapter().getCount());
        View question = row(detail, 0);
        assertEquals("问问题的小赵", text(question, R.id.name_view));
        assertEquals("三角形内角和", text(question, R.id.content_text_view));
        assertEquals(View.VISIBLE, question.findViewById(R.id.content_pic_view).getVisibility());
        assertEquals("初一", text(question, R.id.grade_view));
        assertEquals("数学", text(question, R.id.course_view));
        assertEquals("1回答", text(question, R.id.answer_count_view));
        assertEquals("王明", text(row(detail, 1), R.id.name_view));
        assertEquals("三个内角相加等于180度。", text(row(detail, 1), R.id.content_text_view));

        // A reply to 王明's answer, typed and sent.
        row(detail, 1).findViewById(R.id.question_more_text).performClick();
        AppRun.idle();
        EditText input = (EditText) detail.findViewById(R.id.et_answer);
        assertEquals("回复王明:", input.getHint().toString());
        input.setText("用平行线可以证明：过一个顶点作对边的平行线。");
        detail.findViewById(R.id.tv_submit).performClick();
        // The sent reply becomes a third row once the list reloads.
        QuestionsRun.waitLater(() -> answers(detail).getAdapter().getCount() == 3);
        View reply = row(detail, 2);
        assertEquals("答题的陈老师", text(reply, R.id.name_view));
        assertEquals("用平行线可以证明：过一个顶点作对边的平行线。", text(reply, R.id.content_text_view));
        assertEquals("  |  回复王明:", text(reply, R.id.reply_user_view));
        // The input is emptied after the reply is sent.
        assertEquals("", input.getText().toString());

        // A photo answer: the camera button, the gallery, the crop.
        detail.findViewById(R.id.iv_take_photo).performClick();
        AppRun.idle();
        // The chooser dialog is found by its fragment tag; its album entry leads to a gallery
        // pick.
        DialogFragment chooser = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("QuestionDetailDialog");
        chooser.getView().findViewById(R.id.tv_dialog_avator_album).performClick();
        File picture = new File(detail.getCacheDir(), "answer-photo.jpg");
        QuestionsRun.writePhoto(picture, 90, 70, 0xcc3300);
        QuestionsRun.answerGallery(detail, QuestionsRun.nextForResult(detail, "android.intent.action.PICK"), picture);
        byte[] cropped = QuestionsRun.answerCrop(detail, QuestionsRun.nextForResult(detail, "com.android.camera.action.CROP"));
        // The cropped photo is uploaded and posted as a fourth row without a separate submit tap.
        QuestionsRun.waitLater(() -> answers(detail).getAdapter().getCount() == 4);

        // Index 2 is the third answer in the records: the setUp answer, the text reply, then the
        // photo.
        JsonObject photoAnswer = answersOf(askId).get(2);
        assertEquals("pic", Store.str(photoAnswer, "contentType"));
        String path = Store.str(photoAnswer, "content");
        synchronized (QuestionsRun.store()) {
            // The bytes stored for the photo answer must equal the cropped bytes the crop step
            // returned.
            assertArrayEquals(cropped, QuestionsRun.store().upload(path.substring(Store.UPLOADS.length())).bytes);
        }
        View photoRow = row(detail, 3);
        assertEquals(View.VISIBLE, photoRow.findViewById(R.id.content_pic_view).getVisibility());

        // Tapping the photo shows it large, loaded from the backend.
        photoRow.findViewById(R.id.content_pic_view).performClick();
        AppRun.idle();
        DialogFragment large = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("PhotoViewDialog");
        assertNotNull(large);
        // The large view loads from the backend URL followed by the stored content path.
        assertEquals(AppRun.backend().getUrl() + path, large.getArguments().getString("imgUrl"));
        PhotoView photo = (PhotoView) large.getView().findViewById(R.id.photoView);
        AppRun.waitFor(() -> photo.getDrawable() != null);

        // Tapping its title saves it to the gallery under its file's name.
        large.getView().findViewById(R.id.tv_photoview_title).performClick();
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(detail.getContentResolver()).getInsertStatements();
        // The saved display name is zhixue followed by the file name after the path's last slash,
        // so a path ending in /p.png would be saved as zhixuep.png.
        assertEquals("zhixue" + path.substring(path.lastIndexOf('/') + 1),
                saved.get(saved.size() - 1).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
    }

    /** The text of the custom toast (icon above a text) the detail shows. */
    private static String customToast() {
        // The custom toast's view has the text as its second child, index 1. The method returns
        // null when the latest toast has no custom view.
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? null : ((TextView) ((android.view.ViewGroup) view).getChildAt(1)).getText().toString();
    }

    @Test
    public void aStudentCollectsTheQuestionAndCancelsIt() throws Exception {
        String phone = QuestionsRun.newUser("收藏的小孙", 0, false);
        long userId = QuestionsRun.userId(phone);
        QuestionsRun.login(phone);
        QuestionDetailActivity detail = openNewest(AppRun.launch());

        ImageView icon = (ImageView) row(detail, 0).findViewById(R.id.collect_icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // The icon starts in the not-collected state and switches after the tap succeeds.
        assertEquals(NOT_COLLECTED, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        AppRun.waitFor(() -> "收藏成功".equals(customToast()));
        assertEquals(COLLECTED, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Collecting adds exactly one collections record for the user, pointing at the question.
        List<JsonObject> collected = records("collections", "userId", String.valueOf(userId));
        assertEquals(1, collected.size());
        assertEquals(String.valueOf(askId), Store.str(collected.get(0), "refObjId"));

        // Reloaded, the question shows as collected; a second tap cancels.
        detail.loadAnswers();
        AppRun.waitFor(() -> COLLECTED == shadowOf(((ImageView) row(detail, 0).findViewById(R.id.collect_icon))
                .getDrawable()).getCreatedFromResId());
        // The second tap uses the icon found before the reload.
        icon.performClick();
        AppRun.waitFor(() -> "取消收藏".equals(customToast()));
        assertEquals(NOT_COLLECTED, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Cancelling removes the user's collections record.
        assertTrue(records("collections", "userId", String.valueOf(userId)).isEmpty());
    }

    @Test
    public void anEmptyAnswerIsRefusedAndLoggedOutUsersAreSentToLogin() throws Exception {
        // No one is signed in for this test.
        QuestionDetailActivity detail = openNewest(AppRun.launch());

        detail.findViewById(R.id.tv_submit).performClick();
        // An empty answer is refused by a toast, and the answer count stays at the single setUp
        // answer.
        assertEquals("请输入答案或者拍照上传答案", AppRun.lastToast());
        assertEquals(1, answersOf(askId).size());

        ((EditText) detail.findViewById(R.id.et_answer)).setText("答案是180度");
        detail.findViewById(R.id.tv_submit).performClick();
        // With text entered but no login, the submit opens the login screen and stores nothing.
        NewLoginAndRegistActivity login = QuestionsRun.follow(detail, NewLoginAndRegistActivity.class);
        assertTrue(login.getIntent().getBooleanExtra("fromQuestion", false));
        assertEquals(1, answersOf(askId).size());

        // Collecting also requires a login and leaves no collections record.
        row(detail, 0).findViewById(R.id.collect_icon).performClick();
        QuestionsRun.follow(detail, NewLoginAndRegistActivity.class);
        assertTrue(records("collections", "refObjId", String.valueOf(askId)).isEmpty());
    }
}
