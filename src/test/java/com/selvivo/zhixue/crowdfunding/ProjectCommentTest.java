/*
 * Drives the comment screen of one crowdfunding project under Robolectric. openCommentScreen logs
 * in a new user and reaches the screen from the project's detail. pick and pickFromGallery answer
 * the picture dialog's intents with JPEG files made by photo, and waitForUpload polls until the
 * upload progress view is gone. Saved comments are read from the CrowdSteps store under its lock,
 * and the detail is reopened to check what its list shows. The tests cover a gallery plus camera
 * comment, the four-picture limit with deletion, and the refusal of a non-image file and of empty
 * text.
 */
package com.selvivo.zhixue.crowdfunding;

import static com.selvivo.zhixue.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.ui.crowdfunding.CrowdFundingCommentActivity;
import com.selvivo.zhixue.ui.crowdfunding.CrowdFundingDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** J36: comment on a project with up to four pictures, each uploaded before the comment. */
@RunWith(RobolectricTestRunner.class)
public class ProjectCommentTest {

	/**
	 * Title of the project that every test here comments on; both the comment screen and the later
	 * detail check find the project by it.
	 */
	private static final String THEME = "英语口语周末营";

	/** A photo of that size written as a JPEG file. */
	private static File photo(String name, int width, int height) throws Exception {
		// Only the top-left quarter is painted; the rest keeps the black pixels of a new
		// TYPE_INT_RGB image.
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = image.getGraphics();
		g.setColor(Color.ORANGE);
		g.fillRect(0, 0, width / 2, height / 2);
		g.dispose();
		// Kept in the application's cache directory, so a test can pass the file's Uri to the
		// screen as a picked picture.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		ImageIO.write(image, "jpg", file);
		return file;
	}

	/**
	 * Each call logs in a newly made user, so comments from different tests carry different
	 * writers.
	 */
	private static CrowdFundingCommentActivity openCommentScreen(String userName) throws Exception {
		CrowdSteps.logIn(CrowdSteps.newUser(userName));
		CrowdFundingDetailActivity detail = CrowdSteps.openDetail(THEME);
		// Draining first keeps intents started while the detail opened from being taken for the
		// one the comment button starts.
		AppRun.drainStarted(detail);
		tap(detail, R.id.button_make_comment);
		return AppRun.follow(detail, CrowdFundingCommentActivity.class);
	}

	/** Taps the pick button and the choice of the bottom dialog; answers the intent started for a result. */
	private static ShadowActivity.IntentForResult pick(CrowdFundingCommentActivity screen, int choice) {
		tap(screen, R.id.pick_pic_button);
		// The bottom dialog is found by its fragment tag; the cast fails if the tap showed some
		// other fragment.
		DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager()
				.findFragmentByTag("MyQuestionDetailDialog");
		dialog.getDialog().findViewById(choice).performClick();
		// Idling runs the click's posted work before the started intent is read.
		AppRun.idle();
		ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
		assertNotNull(started);
		return started;
	}

	/** Picks the file from the gallery and waits until its upload has answered. */
	private static void pickFromGallery(CrowdFundingCommentActivity screen, File file) {
		ShadowActivity.IntentForResult started = pick(screen, R.id.tv_dialog_avator_album);
		// The result carries the file's Uri as its data, as a gallery answer would.
		assertEquals(Intent.ACTION_PICK, started.intent.getAction());
		shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		waitForUpload(screen);
	}

	private static void waitForUpload(CrowdFundingCommentActivity screen) {
		// Hiding of the progress view is taken as the sign that the upload has answered.
		AppRun.waitFor(() -> screen.findViewById(R.id.upload_progress).getVisibility() == View.GONE);
	}

	/**
	 * Counts visible children among the area's first four, and none while the area itself is
	 * hidden. The area needs at least four children. For two visible slots in a visible area the
	 * result is 2.
	 */
	private static int picturesShown(ViewGroup pictures) {
		int shown = 0;
		for (int i = 0; i < 4; i++) {
			if (pictures.getVisibility() == View.VISIBLE && pictures.getChildAt(i).getVisibility() == View.VISIBLE) {
				shown++;
			}
		}
		return shown;
	}

	private static JsonObject lastComment() {
		// Read under the store's lock like every store access here; deepCopy returns a snapshot
		// that later writes cannot change. The list must hold at least one comment, or get(-1)
		// throws.
		synchronized (CrowdSteps.store()) {
			JsonArray comments = CrowdSteps.store().list("projectEvaluations");
			return comments.get(comments.size() - 1).getAsJsonObject().deepCopy();
		}
	}

	@Test
	public void commentWithGalleryAndCameraPicturesShowsOnTheProject() throws Exception {
		CrowdFundingCommentActivity screen = openCommentScreen("评论同学");
		ViewGroup pictures = (ViewGroup) screen.findViewById(R.id.comment_pic_area);
		pickFromGallery(screen, photo("gallery.jpg", 800, 600));
		assertEquals(1, picturesShown(pictures));

		// the camera writes to the file it was given
		ShadowActivity.IntentForResult camera = pick(screen, R.id.tv_dialog_avator_photo);
		// The camera intent names its target file under the "output" extra, the key
		// MediaStore.EXTRA_OUTPUT stands for; the test plays the camera by copying a JPEG there.
		Uri output = camera.intent.getParcelableExtra("output");
		// REPLACE_EXISTING is needed because Files.copy throws if the target file already exists.
		Files.copy(photo("camera.jpg", 300, 400).toPath(), new File(output.getPath()).toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		// No data Intent comes back, so the screen has to read the picture from the file it handed
		// out.
		shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
		waitForUpload(screen);
		assertEquals(2, picturesShown(pictures));

		((EditText) screen.findViewById(R.id.content_edit_text)).setText("外教很耐心，孩子敢开口了。");
		tap(screen, R.id.submit_button);
		// Submission answers asynchronously, so the test waits for the success toast before
		// reading the store.
		AppRun.waitFor(() -> "评价成功".equals(AppRun.lastToast()));
		JsonObject comment = lastComment();
		assertEquals("外教很耐心，孩子敢开口了。", comment.get("content").getAsString());
		assertEquals(2, comment.getAsJsonArray("pics").size());
		// the project's detail shows the comment first, with its two pictures
		CrowdFundingDetailActivity detail = CrowdSteps.openDetail(THEME);
		RecyclerView list = (RecyclerView) detail.findViewById(R.id.project_detail_list);
		AppRun.waitFor(() -> {
			// Laid out on each poll so rows bound after the data arrives become children; row 0 is
			// the project and row 1 the newest comment.
			CrowdSteps.layOut(list);
			return list.getChildCount() > 1
					&& AppRun.rowText(list, 1, R.id.content_text).equals("外教很耐心，孩子敢开口了。");
		});
		assertEquals("评论同学", AppRun.rowText(list, 1, R.id.user_name));
		assertEquals(2, picturesShown((ViewGroup) CrowdSteps.rowView(list, 1, R.id.pic_container)));
	}

	@Test
	public void fourPicturesAtMostAndDeletingOneFreesItsPlace() throws Exception {
		CrowdFundingCommentActivity screen = openCommentScreen("四图同学");
		ViewGroup pictures = (ViewGroup) screen.findViewById(R.id.comment_pic_area);
		for (int i = 0; i < 4; i++) {
			// Widths 100 to 103 make four different images, each uploaded in turn.
			pickFromGallery(screen, photo("four" + i + ".jpg", 100 + i, 100));
		}
		assertEquals(4, picturesShown(pictures));
		assertEquals(View.GONE, screen.findViewById(R.id.pick_pic_button).getVisibility());

		// Tapping the second picture asks for confirmation, answered positively below.
		pictures.getChildAt(1).performClick();
		AppRun.idle();
		CrowdSteps.answerDialog("确定删除吗", DialogInterface.BUTTON_POSITIVE);
		assertEquals(3, picturesShown(pictures));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.pick_pic_button).getVisibility());
	}

	@Test
	public void notAPictureAndAnEmptyCommentAreRefused() throws Exception {
		CrowdFundingCommentActivity screen = openCommentScreen("空白同学");
		ViewGroup pictures = (ViewGroup) screen.findViewById(R.id.comment_pic_area);
		// A text file with a .jpg name, so only its content shows it is not a picture.
		File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.jpg");
		Files.write(notes.toPath(), "not a picture".getBytes("UTF-8"));
		pickFromGallery(screen, notes);
		assertEquals("图片格式不正确", AppRun.lastToast());
		assertEquals(0, picturesShown(pictures));

		int before;
		// The count is taken first to show that the empty submission adds nothing.
		synchronized (CrowdSteps.store()) {
			before = CrowdSteps.store().list("projectEvaluations").size();
		}
		tap(screen, R.id.submit_button);
		// The empty-text toast is checked without waiting, and the screen must stay open.
		assertEquals("亲，您还未输入评论哦~", AppRun.lastToast());
		AppRun.idle();
		assertFalse(screen.isFinishing());
		synchronized (CrowdSteps.store()) {
			assertEquals(before, CrowdSteps.store().list("projectEvaluations").size());
		}
	}
}
