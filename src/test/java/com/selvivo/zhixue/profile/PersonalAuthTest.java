/*
 * Covers ID card certification for a teacher whose check has not passed. For each side, the pick
 * helper answers the gallery request with a local picture file and returns the crop request the
 * activity starts next. The front goes through the system crop, with the test writing the picture
 * to the requested output. The back is cancelled and cropped in the app's own cutter. After
 * submit, the test compares the uploads in the backend store and the stored photo paths. A second
 * test checks the prompt for each missing side.
 */
package com.selvivo.zhixue.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.ui.CutImageActivity;
import com.selvivo.zhixue.ui.user.NewPersonalAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** J14: ID card front and back, picked, cropped and uploaded for a teacher not yet certified. */
@RunWith(RobolectricTestRunner.class)
public class PersonalAuthTest {

	/** The Mine tab offers the certification to a teacher whose check has not passed. */
	private static NewPersonalAuthActivity openAuth(Teacher teacher) {
		// The status row gets its listener only after the Mine fragment has loaded the
		// certification state, so the test waits for it before opening.
		View status = teacher.mine.getView().findViewById(R.id.included_auth_status);
		AppRun.waitFor(status::hasOnClickListeners);
		return teacher.open(R.id.included_auth_status, NewPersonalAuthActivity.class);
	}

	/** Taps a side's pick button and lets the gallery answer with the picture. */
	private static Intent pick(NewPersonalAuthActivity auth, int button, File picture) {
		auth.findViewById(button).performClick();
		// The pick button starts the gallery for a result. Answering with the file's uri makes the
		// activity start the crop request returned below.
		Intent gallery = shadowOf(auth).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		shadowOf(auth).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Intent crop = shadowOf(auth).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		return crop;
	}

	@Test
	public void frontAndBackAreCroppedAndUploaded() throws Exception {
		Teacher teacher = Teacher.signUpAndOpenMine();
		NewPersonalAuthActivity auth = openAuth(teacher);

		// Front: the system cropper writes its output where it was asked to.
		File front = Teacher.picture(auth, "front.png", Color.BLUE);
		Intent crop = pick(auth, R.id.personal_auth_front_upload_select, front);
		// The crop output is the uri the activity asked for. Copying the front picture there
		// stands where a cropper would have written.
		Uri output = crop.getParcelableExtra("output");
		Files.copy(front.toPath(), new File(output.getPath()).toPath());
		shadowOf(auth).receiveResult(crop, Activity.RESULT_OK, null);

		// Back: the system crop is cancelled, and the app's own cutter crops instead.
		crop = pick(auth, R.id.personal_auth_back_upload_select, Teacher.picture(auth, "back.png", Color.GREEN));
		// A cancelled crop raises a confirm dialog, and its positive button starts
		// CutImageActivity.
		shadowOf(auth).receiveResult(crop, Activity.RESULT_CANCELED, null);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.idle();
		CutImageActivity cutter = AppRun.follow(auth, CutImageActivity.class);
		View cropView = cutter.findViewById(R.id.cropImageView);
		// Drawing once onto a bitmap of the view's size lets the crop view draw its picture and
		// frame before OK is pressed.
		cropView.draw(new Canvas(Bitmap.createBitmap(cropView.getWidth(), cropView.getHeight(), Bitmap.Config.ARGB_8888)));
		cutter.findViewById(R.id.mIv_OK).performClick();
		Teacher.returnResult(auth, cutter);

		ShadowToast.reset();
		auth.findViewById(R.id.personal_auth_submit_button).performClick();
		AppRun.waitFor(() -> "提交成功".equals(AppRun.lastToast()));
		assertTrue(auth.isFinishing());

		JsonObject user = teacher.record();
		// After submit the user's volidateState is 0.
		assertEquals(0, user.get("volidateState").getAsInt());
		String frontPath = user.get("volidatePhoto").getAsString();
		String backPath = user.get("volidatePhotof").getAsString();
		synchronized (AppRun.backend().getStore()) {
			// The front upload must equal the copied crop output byte for byte, while the back is
			// only checked to be non-empty, since the cutter produces its bytes.
			assertTrue(java.util.Arrays.equals(Files.readAllBytes(new File(output.getPath()).toPath()),
					AppRun.backend().getStore().upload(frontPath.substring("/uploads/".length())).bytes));
			assertTrue(AppRun.backend().getStore().upload(backPath.substring("/uploads/".length())).bytes.length > 0);
		}
		// The logged-in user's back photo becomes the backend URL plus the stored path.
		assertEquals(AppRun.backend().getUrl() + backPath,
				com.selvivo.zhixue.helper.LoginManager.getInstance().getLoginInfo().getUser().getVolidatePhotof());
	}

	@Test
	public void submitAsksForEachMissingSide() throws Exception {
		Teacher teacher = Teacher.signUpAndOpenMine();
		NewPersonalAuthActivity auth = openAuth(teacher);
		auth.findViewById(R.id.personal_auth_submit_button).performClick();
		assertEquals("亲，请上传身份证正面图像", AppRun.lastToast());

		File front = Teacher.picture(auth, "front-only.png", Color.BLUE);
		Intent crop = pick(auth, R.id.personal_auth_front_upload_select, front);
		Files.copy(front.toPath(), new File(((Uri) crop.getParcelableExtra("output")).getPath()).toPath());
		shadowOf(auth).receiveResult(crop, Activity.RESULT_OK, null);
		auth.findViewById(R.id.personal_auth_submit_button).performClick();
		// With only the front picked, the prompt moves to the back side, and no volidatePhoto is
		// stored.
		assertEquals("亲，请上传身份证反面图像", AppRun.lastToast());
		assertTrue(!teacher.record().has("volidatePhoto"));
	}
}
