/*
 * Drives the voice request started from the home grid. openRecorder taps grid position 4 and finds
 * the "AudioRecorderDialog". hold long-clicks its button, writes known bytes to the recorder's
 * output path, waits, and releases with ACTION_UP. The tests then read the user's
 * seekTeacherRequires records and compare the uploaded audio with those bytes, for a logged-in
 * user, a logged-out user who then logs in, and a hold that is too short.
 */
package com.selvivo.zhixue.questions;

import static com.selvivo.zhixue.questions.QuestionsRun.records;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.Store;
import com.selvivo.zhixue.helper.VoiceRecorder;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** J31: the voice request: the recorder dialog from the home grid records through the platform's recorder and uploads. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRequestTest {

    @Before
    public void setUp() throws Exception {
        QuestionsRun.reset();
    }

    /** The home grid's fourth entry opens the recorder dialog; answers its hold-to-talk button. */
    private static View openRecorder(Activity home) {
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.rv_home);
        // Laying the grid out creates its item views, so findViewHolderForAdapterPosition has a
        // holder to return.
        QuestionsRun.layout(grid);
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        AppRun.idle();
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("AudioRecorderDialog");
        assertNotNull("the recorder dialog shows", dialog);
        return dialog.getView().findViewById(R.id.record_voice);
    }

    /**
     * The user holds the button for that long, speaking: the platform's recorder (Robolectric's)
     * writes the sound to the file the app named. Answers the recorded bytes.
     */
    private static byte[] hold(View button, long millis) throws Exception {
        button.performLongClick();
        AppRun.idle();
        // A fixed byte pattern lets the upload be compared exactly; for i = 9, 9 * 31 = 279 is
        // cast to the byte 23.
        byte[] sound = new byte[2048];
        for (int i = 0; i < sound.length; i++) {
            sound[i] = (byte) (i * 31);
        }
        // The long click has started recording, so the VoiceRecorder instance names the file;
        // writing the pattern there makes it the recorded sound that gets uploaded.
        String path = VoiceRecorder.getInstance(null).getOutputPath();
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            out.write(sound);
        }
        // The real wait sets how long the hold lasts: 1200 and 1000 ms in the passing tests, 100
        // ms in the too-short one.
        Thread.sleep(millis);
        long now = SystemClock.uptimeMillis();
        // Lifting the finger at (10, 10) ends the hold and lets the app decide whether to upload.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        AppRun.idle();
        return sound;
    }

    private static List<JsonObject> requestsOf(String phone) {
        return records("seekTeacherRequires", "refUserId", String.valueOf(QuestionsRun.userId(phone)));
    }

    private static byte[] audioOf(JsonObject request) {
        synchronized (QuestionsRun.store()) {
            // The record's audio value starts with Store.UPLOADS; cutting that prefix off gives
            // the name the store keeps the uploaded bytes under.
            return QuestionsRun.store().upload(Store.str(request, "audio").substring(Store.UPLOADS.length())).bytes;
        }
    }

    @Test
    public void aHeldRecordingIsUploadedAsARequest() throws Exception {
        String phone = QuestionsRun.newUser("找老师的家长", 0, false);
        QuestionsRun.login(phone);
        Activity home = AppRun.launch();
        byte[] sound = hold(openRecorder(home), 1200);

        // The success toast marks the end of the upload, so the records are read only after it
        // appears.
        AppRun.waitFor(() -> "系统已收到您的需求，稍后将有客服给您推荐^_^".equals(AppRun.lastToast()));
        List<JsonObject> requests = requestsOf(phone);
        assertEquals(1, requests.size());
        assertArrayEquals(sound, audioOf(requests.get(0)));
        assertEquals("android", Store.str(requests.get(0), "platform"));
        float length = Float.parseFloat(Store.str(requests.get(0), "length"));
        // The length is read as seconds; a 1200 ms hold must land between 0.6 and 10.
        assertTrue("recorded " + length + " s", length >= 0.6f && length < 10f);
    }

    @Test
    public void aRecordingMadeLoggedOutIsUploadedAfterTheLogin() throws Exception {
        String phone = QuestionsRun.newUser("后登录的家长", 0, false);
        Activity home = AppRun.launch();
        byte[] sound = hold(openRecorder(home), 1000);
        // Logged out, the app asks the user to log in and no request is stored yet.
        assertEquals("您还未登录，登录后能确保我们及时给您推荐老师^_^", AppRun.lastToast());

        // follow skips started activities with no component or a WelcomePage, then expects the
        // login screen.
        NewLoginAndRegistActivity login = QuestionsRun.follow(home, NewLoginAndRegistActivity.class);
        ((EditText) login.findViewById(R.id.phoneEdit)).setText(phone);
        ((EditText) login.findViewById(R.id.passEdit)).setText("123456");
        login.findViewById(R.id.registBtn).performClick();
        // The request is sent once the login screen finishes, so the toast and the record are
        // checked after that.
        AppRun.waitFor(login::isFinishing);
        assertEquals("系统已收到您的需求，稍后将有客服给您推荐^_^", AppRun.lastToast());
        List<JsonObject> requests = requestsOf(phone);
        assertEquals(1, requests.size());
        assertArrayEquals(sound, audioOf(requests.get(0)));
    }

    @Test
    public void aTooShortRecordingIsDropped() throws Exception {
        String phone = QuestionsRun.newUser("手快的家长", 0, false);
        QuestionsRun.login(phone);
        Activity home = AppRun.launch();
        View button = openRecorder(home);
        hold(button, 100);
        assertEquals("录音时间太短", AppRun.lastToast());
        // A dropped recording stores no request for the user.
        assertTrue(requestsOf(phone).isEmpty());
    }
}
