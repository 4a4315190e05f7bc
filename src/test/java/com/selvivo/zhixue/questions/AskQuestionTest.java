/*
 * Robolectric tests for asking a question with a picture. The ask helper taps the question tab's
 * ask button and picks camera or gallery in the dialog that opens. QuestionsRun helpers then find
 * each activity the app starts for result (camera, gallery pick, crop) and answer it. askScreen
 * waits until the ask screen holds an uploaded picture and has built its reward buttons. The tests
 * fill in the form and check the stored question, the stored upload bytes and the user's points in
 * the backend records. They also cover a cancelled crop, a logged-out user and a failed upload.
 */
package com.selvivo.zhixue.questions;

import static com.selvivo.zhixue.questions.QuestionsRun.find;
import static com.selvivo.zhixue.questions.QuestionsRun.list;
import static com.selvivo.zhixue.questions.QuestionsRun.records;
import static com.selvivo.zhixue.questions.QuestionsRun.row;
import static com.selvivo.zhixue.questions.QuestionsRun.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.Store;
import com.selvivo.zhixue.fragment.QuestionFragment;
import com.selvivo.zhixue.ui.AskQuestionActivity;
import com.selvivo.zhixue.ui.CutImageActivity;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/** J28: asking a question with a picture from the camera or the gallery, cropped and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest {

    /**
     * Intent action of the external crop step; nextForResult looks up the crop request by this
     * action.
     */
    private static final String CROP = "com.android.camera.action.CROP";

    @Before
    public void setUp() throws Exception {
        QuestionsRun.reset();
    }

    /** Taps the ask button and picks 拍照 or 从相册选择 in the dialog it opens. */
    private static void ask(Activity home, QuestionFragment fragment, int choice) {
        // The choice argument is the view id in the dialog: R.id.capture for the camera or
        // R.id.gallery for the gallery.
        fragment.getView().findViewById(R.id.askAction).performClick();
        AppRun.idle();
        // The dialog is found by the tag the app shows it under, spelled as the app spells it; a
        // wrong tag gives null, which the assertion reports.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("AskQuestinDialog");
        assertNotNull("the ask dialog shows", dialog);
        dialog.getView().findViewById(choice).performClick();
        AppRun.idle();
    }

    /** The ask screen once its picture is uploaded and its grade, course and reward choices show. */
    private static AskQuestionActivity askScreen(Activity home) {
        AskQuestionActivity ask = QuestionsRun.follow(home, AskQuestionActivity.class);
        // Both conditions must hold before the form is used: submitting needs the uploaded picture
        // path, and the tests look up reward buttons by their text.
        AppRun.waitFor(() -> QuestionsRun.field(ask, "uploadedPic") != null
                && ((ViewGroup) ask.findViewById(R.id.rewardlayout)).getChildCount() > 0);
        return ask;
    }

    private static JsonObject latestQuestionOf(long userId) {
        // Keeps the asks record with the highest aId among this user's records whose isAsk is Y,
        // skipping answers. A missing aId counts as 0, so records with aIds 3 and 7 give 7.
        // Returns null when the user has no question.
        JsonObject latest = null;
        for (JsonObject ask : records("asks", "refUserId", String.valueOf(userId))) {
            if ("Y".equals(Store.str(ask, "isAsk")) && (latest == null || Store.num(ask, "aId", 0) > Store.num(latest, "aId", 0))) {
                latest = ask;
            }
        }
        return latest;
    }

    private static byte[] uploaded(String path) {
        synchronized (QuestionsRun.store()) {
            // Stored paths start with Store.UPLOADS; cutting that prefix gives the key under which
            // the store keeps the upload. The store is locked while it is read.
            return QuestionsRun.store().upload(path.substring(Store.UPLOADS.length())).bytes;
        }
    }

    @Test
    public void cameraPhotoIsCroppedUploadedAndAskedWithCourseGradeAndPoints() throws Exception {
        // Starts with 30 points, from which the 20-point reward is taken below.
        String phone = QuestionsRun.newUser("提问的小林", 30, false);
        QuestionsRun.login(phone);
        Activity home = AppRun.launch();
        QuestionFragment fragment = QuestionsRun.openQuestionTab(home);

        ask(home, fragment, R.id.capture);
        // nextForResult returns the next activity the home screen started for result with this
        // action, and answerCamera sends back the camera's reply.
        QuestionsRun.answerCamera(home, QuestionsRun.nextForResult(home, MediaStore.ACTION_IMAGE_CAPTURE));
        // answerCrop returns the bytes it handed back as the cropped image, compared later with
        // what the backend stored.
        byte[] cropped = QuestionsRun.answerCrop(home, QuestionsRun.nextForResult(home, CROP));

        AskQuestionActivity ask = askScreen(home);
        ((EditText) ask.findViewById(R.id.input_title)).setText("这个电路图怎么分析？");
        // find returns the views under a layout that show the given text; the first one is clicked
        // to choose that grade, course or reward.
        find(ask.findViewById(R.id.gradeChoiceLayout), "初二").get(0).performClick();
        find(ask.findViewById(R.id.courselayout), "物理").get(0).performClick();
        find(ask.findViewById(R.id.rewardlayout), "20").get(0).performClick();
        ask.findViewById(R.id.btn_submit).performClick();
        // The ask screen finishing is the sign that the submit succeeded.
        AppRun.waitFor(ask::isFinishing);

        JsonObject question = latestQuestionOf(QuestionsRun.userId(phone));
        assertEquals("这个电路图怎么分析？", Store.str(question, "title"));
        assertEquals("pic", Store.str(question, "contentType"));
        // Course 物理 is stored as refCourId 4 and grade 初二 as refGradeId 8.
        assertEquals("4", Store.str(question, "refCourId"));
        assertEquals("8", Store.str(question, "refGradeId"));
        assertEquals("20", Store.str(question, "point"));
        assertArrayEquals(cropped, uploaded(Store.str(question, "content")));
        // 30 points minus the 20-point reward leaves 10.
        assertEquals(10, Store.num(QuestionsRun.user(phone), "point", -1));

        // Back on the question tab, the newest list starts with the new question.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        AppRun.waitFor(() -> "这个电路图怎么分析？".equals(text(row(list(fragment, 0), 0), R.id.question_content)));
        View first = row(list(fragment, 0), 0);
        assertEquals("初二", text(first, R.id.question_grade_tv));
        assertEquals("物理", text(first, R.id.question_lesson_tv));
        assertEquals("20", text(first, R.id.question_reward_tv));
    }

    @Test
    public void askingWhileLoggedOutOpensTheLoginScreen() throws Exception {
        // No login call here, so the ask button has no signed-in user.
        Activity home = AppRun.launch();
        QuestionFragment fragment = QuestionsRun.openQuestionTab(home);
        fragment.getView().findViewById(R.id.askAction).performClick();
        NewLoginAndRegistActivity login = QuestionsRun.follow(home, NewLoginAndRegistActivity.class);
        assertTrue(login.getIntent().getBooleanExtra("fromQuestion", false));
    }

    @Test
    public void cancelledCropOffersToGoOnInTheAppsOwnCropperAndPointsAboveTheBalanceAreOff() throws Exception {
        // The 8-point balance limits which rewards can be chosen later.
        String phone = QuestionsRun.newUser("积分少的小周", 8, false);
        QuestionsRun.login(phone);
        Activity home = AppRun.launch();
        QuestionFragment fragment = QuestionsRun.openQuestionTab(home);

        ask(home, fragment, R.id.gallery);
        File picture = new File(home.getCacheDir(), "gallery-photo.jpg");
        QuestionsRun.writePhoto(picture, 80, 60, 0x22aa44);
        // The gallery reply is followed by a crop request, which the test cancels instead of
        // answering.
        QuestionsRun.answerGallery(home, QuestionsRun.nextForResult(home, "android.intent.action.PICK"), picture);
        ShadowActivity.IntentForResult crop = QuestionsRun.nextForResult(home, CROP);
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        AppRun.idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("亲，取消裁剪相当于放弃整个操作哦，请确认一下~", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog starts the app's own cropper with the original picture path.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        CutImageActivity cropper = QuestionsRun.follow(home, CutImageActivity.class);
        assertEquals(picture.getAbsolutePath(), cropper.getIntent().getStringExtra("imgpath"));
        // The cropper's frame is placed when the screen first draws it.
        View cropView = cropper.findViewById(R.id.cropImageView);
        cropView.draw(new Canvas(Bitmap.createBitmap(cropView.getWidth(), cropView.getHeight(), Bitmap.Config.ARGB_8888)));
        cropper.findViewById(R.id.mIv_OK).performClick();

        // The ask screen is started from the cropper here, not from the home screen.
        AskQuestionActivity ask = askScreen(cropper);
        String croppedPath = ask.getIntent().getStringExtra("imgpath");
        // The cropper writes a non-empty cropped file and passes its path to the ask screen.
        assertTrue(new File(croppedPath).length() > 0);
        // 8 points: only the rewards up to 8 can be chosen.
        assertTrue(find(ask.findViewById(R.id.rewardlayout), "5").get(0).isClickable());
        assertFalse(find(ask.findViewById(R.id.rewardlayout), "10").get(0).isClickable());
        assertFalse(find(ask.findViewById(R.id.rewardlayout), "50").get(0).isClickable());
    }

    @Test
    public void submitWithoutAnUploadedPictureIsRefused() throws Exception {
        QuestionsRun.login(QuestionsRun.newUser("没图的小吴", 20, false));
        Activity home = AppRun.launch();
        QuestionFragment fragment = QuestionsRun.openQuestionTab(home);

        ask(home, fragment, R.id.capture);
        QuestionsRun.answerCamera(home, QuestionsRun.nextForResult(home, MediaStore.ACTION_IMAGE_CAPTURE));
        // The crop app gives back an empty file: the backend refuses it as no picture.
        ShadowActivity.IntentForResult crop = QuestionsRun.nextForResult(home, CROP);
        // Creating a zero-length file at the crop output path stands for an empty crop result.
        new FileOutputStream(((android.net.Uri) crop.intent.getParcelableExtra("output")).getPath()).close();
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, null);
        AppRun.idle();

        AskQuestionActivity ask = QuestionsRun.follow(home, AskQuestionActivity.class);
        // The failed upload is reported as soon as the ask screen opens; the second wait lets the
        // reward buttons appear so the screen reaches its normal state.
        AppRun.waitFor(() -> "请选择要上传的图片".equals(AppRun.lastToast()));
        AppRun.waitFor(() -> ((ViewGroup) ask.findViewById(R.id.rewardlayout)).getChildCount() > 0);
        ask.findViewById(R.id.btn_submit).performClick();
        // Without an uploaded picture the submit is refused with a toast, and the screen stays
        // open.
        assertEquals("图片未上传成功", AppRun.lastToast());
        assertFalse(ask.isFinishing());
    }
}
