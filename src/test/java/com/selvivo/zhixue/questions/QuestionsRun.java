package com.selvivo.zhixue.questions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.backend.Store;
import com.selvivo.zhixue.bean.LoginResult;
import com.selvivo.zhixue.fragment.QuestionFragment;
import com.selvivo.zhixue.helper.LoginManager;

import org.robolectric.shadows.ShadowActivity;
import org.simple.eventbus.EventBus;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/** What the questions tests share: users, login, the question tab, and the camera, gallery and crop apps. */
final class QuestionsRun {

    private static final AtomicLong PHONES = new AtomicLong(13712000000L + (System.nanoTime() % 100000) * 10);

    private QuestionsRun() {
    }

    /**
     * A fresh start: the app's EventBus forgets the screens of earlier tests (they are never
     * destroyed in one JVM) and nobody is logged in.
     */
    static void reset() throws Exception {
        Field field = EventBus.class.getDeclaredField("subscribers");
        field.setAccessible(true);
        ((List<?>) field.get(EventBus.getDefault())).clear();
        AppRun.backend();
        LoginManager.getInstance().setLoginInfo(null);
    }

    static Store store() {
        return AppRun.backend().getStore();
    }

    /** A new user in the backend with that many points; answers its phone (password "123456"). */
    static String newUser(String name, int points, boolean teacher) {
        String phone = String.valueOf(PHONES.incrementAndGet());
        synchronized (store()) {
            AppRun.newUser(phone, "123456", teacher, name).addProperty("point", points);
        }
        return phone;
    }

    /**
     * A picture question as the app asks it: the picture uploaded to the backend's upload endpoint,
     * the question put straight into the backend; answers its id.
     */
    static long addPicQuestion(long userId, String title, long course, long grade, long point) throws IOException {
        File photo = File.createTempFile("question", ".jpg");
        writePhoto(photo, 64, 48, 0x4477aa);
        String boundary = "----questions" + System.nanoTime();
        HttpURLConnection http = (HttpURLConnection) new URL(AppRun.backend().getUrl()
                + "/interface2.0/ask/uploadPic.json").openConnection();
        http.setDoOutput(true);
        http.setRequestMethod("POST");
        http.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"files\"; filename=\"question.jpg\"\r\n"
                    + "Content-Type: image/jpg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(java.nio.file.Files.readAllBytes(photo.toPath()));
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        String answer;
        try (InputStream in = http.getInputStream()) {
            answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String path = com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("data")
                .get(0).getAsJsonObject().get("imageRootFileName").getAsString();
        return add(userId, "Y", 0, title, "pic", path, course, grade, point);
    }

    /** A text answer put straight into the backend; answers its id. */
    static long addAnswer(long askId, long userId, String content) {
        return add(userId, "N", askId, null, "text", content, 0, 0, 0);
    }

    private static long add(long userId, String isAsk, long refAId, String title, String type, String content,
                            long course, long grade, long point) {
        Store store = store();
        synchronized (store) {
            long aId = store.nextId("asks", "aId");
            JsonObject ask = new JsonObject();
            ask.addProperty("aId", aId);
            ask.addProperty("isAsk", isAsk);
            ask.addProperty("refUserId", userId);
            ask.addProperty("content", content);
            ask.addProperty("contentType", type);
            ask.addProperty("isAccept", "N");
            ask.addProperty("inputDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            if ("Y".equals(isAsk)) {
                ask.addProperty("title", title);
                ask.addProperty("refCourId", course);
                ask.addProperty("refGradeId", grade);
                ask.addProperty("point", point);
            } else {
                ask.addProperty("refAId", refAId);
                ask.addProperty("toUserId", 0);
            }
            store.list("asks").add(ask);
            return aId;
        }
    }

    static JsonObject user(String phone) {
        synchronized (store()) {
            return store().find("users", "userMobile", phone).deepCopy();
        }
    }

    static long userId(String phone) {
        return Store.num(user(phone), "userId", 0);
    }

    /** Logs in as the app does after the login screen: the login endpoint's answer goes to LoginManager. */
    static void login(String phone) throws IOException {
        LoginResult result = new Gson().fromJson(
                AppRun.post("/interface/LoginServlet", "userName", phone, "userPasswd", "123456"), LoginResult.class);
        if (result.getRet() == null || result.getRet() != 0) {
            throw new AssertionError("login refused: " + result.getErrmsg());
        }
        LoginManager.getInstance().setLoginInfo(result.getData());
    }

    /** Records under key whose field equals value, copied under the store's lock. */
    static List<JsonObject> records(String key, String field, String value) {
        synchronized (store()) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : store().filter(key, field, value)) {
                found.add(o.deepCopy());
            }
            return found;
        }
    }

    static List<JsonObject> all(String key) {
        synchronized (store()) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : store().list(key)) {
                found.add(e.getAsJsonObject().deepCopy());
            }
            return found;
        }
    }

    /** Launches the app and taps the 问答 tab; answers the question fragment once its first list shows. */
    static QuestionFragment openQuestionTab(Activity home) {
        home.findViewById(R.id.home_tab_bubang).performClick();
        AppRun.idle();
        QuestionFragment fragment = null;
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionFragment) {
                fragment = (QuestionFragment) f;
            }
        }
        if (fragment == null || !fragment.isVisible()) {
            throw new AssertionError("the question tab does not show:\n" + AppRun.screenOf(home));
        }
        ListView list = list(fragment, 0);
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return fragment;
    }

    /** The list of the question fragment's tab at that position. */
    static ListView list(QuestionFragment fragment, int tab) {
        try {
            Field pages = QuestionFragment.class.getDeclaredField("pages");
            pages.setAccessible(true);
            Fragment page = (Fragment) ((List<?>) pages.get(fragment)).get(tab);
            return (ListView) page.getView().findViewById(R.id.listView);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A field of the app's object that its own code reads, e.g. a popup the fragment keeps. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + owner.getClass());
    }

    /**
     * AppRun.waitFor, letting the app's clock run on too: for what the app does a little later
     * (postDelayed), as the time a person looks at the screen lets it happen.
     */
    static void waitLater(java.util.function.BooleanSupplier condition) {
        AppRun.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            return condition.getAsBoolean();
        });
    }

    /** Lays out the list so its rows exist as views, as on a screen of that size. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 20000);
    }

    /** The row view of a list at position, built by its adapter. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The user scrolls a pull-up list to its end and lets go. */
    static void scrollToEnd(ListView list) {
        int count = list.getAdapter().getCount();
        AbsListView.OnScrollListener listener = (AbsListView.OnScrollListener) list;
        listener.onScroll(list, Math.max(0, count - 3), Math.min(3, count), count);
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** A small JPEG written to the file, as a camera or gallery holds it; answers its bytes. */
    static byte[] writePhoto(File file, int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, (x < width / 2 ? rgb : ~rgb) & 0xffffff);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", bytes);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes.toByteArray());
        }
        return bytes.toByteArray();
    }

    /**
     * AppRun.follow, past the other apps' screens (camera, gallery, crop) and the welcome guide
     * that the activity started before.
     */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next;
        while ((next = shadowOf(from).peekNextStartedActivity()) != null && (next.getComponent() == null
                || next.getComponent().getClassName().endsWith(".WelcomePage"))) {
            shadowOf(from).getNextStartedActivity();
        }
        return AppRun.follow(from, expected);
    }

    /** The activity's next startActivityForResult, checked to be that action. */
    static ShadowActivity.IntentForResult nextForResult(Activity activity, String action) {
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        if (next == null || !action.equals(next.intent.getAction())) {
            throw new AssertionError("expected " + action + " to start, got " + (next == null ? null : next.intent));
        }
        return next;
    }

    /**
     * The camera app answers: it writes the photo to the file the app named in EXTRA_OUTPUT. Answers
     * the photo's bytes.
     */
    static byte[] answerCamera(Activity activity, ShadowActivity.IntentForResult capture) throws IOException {
        Uri output = capture.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        byte[] photo = writePhoto(new File(output.getPath()), 60, 40, 0x3366cc);
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        AppRun.idle();
        return photo;
    }

    /** The gallery answers with the Uri of a picture the user picks. */
    static void answerGallery(Activity activity, ShadowActivity.IntentForResult pick, File picture) {
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppRun.idle();
    }

    /**
     * The crop app answers: it reads the picture it was handed and writes the cropped part (a
     * smaller JPEG) to the "output" file. Answers the cropped bytes.
     */
    static byte[] answerCrop(Activity activity, ShadowActivity.IntentForResult crop) throws IOException {
        BufferedImage source = ImageIO.read(new File(crop.intent.getData().getPath()));
        BufferedImage cropped = source.getSubimage(0, 0, Math.min(source.getWidth(), 30), Math.min(source.getHeight(), 30));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(cropped, "jpg", bytes);
        Uri output = crop.intent.getParcelableExtra("output");
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            out.write(bytes.toByteArray());
        }
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        AppRun.idle();
        return bytes.toByteArray();
    }

    /** Every view under root that is a TextView showing exactly that text. */
    static List<TextView> find(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, found);
            }
        }
    }
}
