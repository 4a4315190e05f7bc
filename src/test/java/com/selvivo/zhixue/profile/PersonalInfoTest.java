/*
 * Edits the teacher's personal info from the Mine tab. The edit helper opens the editor from a
 * row, types, saves and waits for either a finish or a toast, and the dialog and pick helpers find
 * a DialogFragment by tag and tap a row of its list. The tests cover text fields, dialog pickers,
 * a grade saved after its row's holder is rebound, an avatar cropped in the app's cutter and
 * uploaded, and the editor's own validation messages. Each test checks both the info screen and
 * the backend's user or teacher record.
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
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.TextView;

import com.selvivo.zhixue.AppRun;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.ui.CutImageActivity;
import com.selvivo.zhixue.ui.user.NewEditPersonalInfoAcitivity;
import com.selvivo.zhixue.ui.user.NewPersonalInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** J13: the teacher's personal info, edited field by field from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Opens the editor from a row of the info screen, types the value, saves, and goes back. */
	private static NewEditPersonalInfoAcitivity edit(NewPersonalInfoActivity info, int row, int input, String value) {
		// Each row opens the same editor activity showing the input for that field.
		info.findViewById(row).performClick();
		NewEditPersonalInfoAcitivity editor = AppRun.follow(info, NewEditPersonalInfoAcitivity.class);
		((EditText) editor.findViewById(input)).setText(value);
		ShadowToast.reset();
		editor.findViewById(R.id.action_bar_save).performClick();
		// A refused save shows a message without finishing, so the wait ends on either outcome and
		// the caller's asserts tell them apart.
		AppRun.waitFor(() -> editor.isFinishing() || AppRun.lastToast() != null);
		return editor;
	}

	@Test
	public void editorsChangeNamePhoneIntroAndMajor() throws Exception {
		Teacher teacher = Teacher.signUpAndOpenMine();
		NewPersonalInfoActivity info = teacher.open(R.id.ll_person_info, NewPersonalInfoActivity.class);
		// A new account shows the not-filled label for its name.
		assertEquals("未填写", text(info, R.id.personal_info_name));

		NewEditPersonalInfoAcitivity editor = edit(info, R.id.personal_info_name_row, R.id.edit_personal_name_edit, "周老师");
		assertEquals("昵称修改成功", AppRun.lastToast());
		Teacher.returnResult(info, editor);
		assertEquals("周老师", text(info, R.id.personal_info_name));

		// A fresh number is needed, since one already in use is refused by the server, as the last
		// test shows.
		String phone = Teacher.freshPhone();
		editor = edit(info, R.id.personal_info_phone_row, R.id.edit_personal_phone_edit, phone);
		assertEquals("电话号码修改成功", AppRun.lastToast());
		Teacher.returnResult(info, editor);
		assertEquals(phone, text(info, R.id.personal_info_phone));

		editor = edit(info, R.id.personal_info_signature_row, R.id.edit_personal_intro_edit, "耐心细致，擅长初中数学");
		Teacher.returnResult(info, editor);
		assertEquals("耐心细致，擅长初中数学", text(info, R.id.personal_info_signature));

		editor = edit(info, R.id.personal_info_major_row, R.id.edit_personal_major_edit, "应用数学");
		Teacher.returnResult(info, editor);
		assertEquals("应用数学", text(info, R.id.personal_info_major));

		// Name, phone and intro land in the user record as realName, userMobile and userInfo,
		// while the major is stored in the teacher record as professional.
		assertEquals("周老师", teacher.record().get("realName").getAsString());
		assertEquals(phone, teacher.record().get("userMobile").getAsString());
		assertEquals("耐心细致，擅长初中数学", teacher.record().get("userInfo").getAsString());
		assertEquals("应用数学", teacher.teacherRecord().get("professional").getAsString());
	}

	/** The view of the dialog the info screen shows under that tag. */
	private static android.view.View dialog(NewPersonalInfoActivity info, String tag) {
		// Lets the pending fragment transaction commit, or the fragment would not be found by its
		// tag yet.
		AppRun.idle();
		DialogFragment dialog = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag(tag);
		assertTrue(tag + " is shown", dialog != null && dialog.getDialog().isShowing());
		return dialog.getView();
	}

	/** Taps the row of a picker dialog's list that shows the text, once the list has loaded. */
	private static void pick(android.view.View dialog, String row) {
		RecyclerView list = (RecyclerView) dialog.findViewById(R.id.rv_fragment_overall_edit);
		// The adapter is set only once the options have loaded.
		AppRun.waitFor(() -> list.getAdapter() != null);
		// A measure and layout pass creates the rows as children; 4000 pixels is tall enough for
		// the whole list.
		list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView name = (TextView) list.getChildAt(i).findViewById(R.id.option_txt);
			if (name.getText().toString().equals(row)) {
				// Reset just before the click, so the toast the caller waits for comes from this
				// pick.
				ShadowToast.reset();
				list.getChildAt(i).performClick();
				return;
			}
		}
		throw new AssertionError("no row " + row);
	}

	@Test
	public void dialogsSetGenderSchoolGradeAndPhonePublicity() throws Exception {
		Teacher teacher = Teacher.signUpAndOpenMine();
		NewPersonalInfoActivity info = teacher.open(R.id.ll_person_info, NewPersonalInfoActivity.class);
		assertEquals("未设置", text(info, R.id.personal_info_school));
		assertEquals("不公开", text(info, R.id.personal_info_phone_publicity));

		info.findViewById(R.id.personal_info_gender_row).performClick();
		// The gender dialog's second choice gives 女, which is stored as userSex 1.
		dialog(info, "GenderDialog").findViewById(R.id.tv_dialog_select_second).performClick();
		AppRun.waitFor(() -> "性别修改成功".equals(AppRun.lastToast()));
		assertEquals("女", text(info, R.id.personal_info_gender));

		info.findViewById(R.id.personal_info_school_row).performClick();
		pick(dialog(info, "editSchool"), "清华大学");
		AppRun.waitFor(() -> "学校更换成功".equals(AppRun.lastToast()));
		// Lets the row update posted after the reply run before the text is read.
		AppRun.idle();
		assertEquals("清华大学", text(info, R.id.personal_info_school));

		info.findViewById(R.id.personal_info_grade_row).performClick();
		pick(dialog(info, "editGrade"), "高二");
		AppRun.waitFor(() -> "年级更换成功".equals(AppRun.lastToast()));
		AppRun.idle();
		assertEquals("高二", text(info, R.id.personal_info_grade));

		info.findViewById(R.id.personal_info_phone_publicity_row).performClick();
		// The phone-publicity dialog's first choice gives 公开, stored as isOpenMobile 1.
		dialog(info, "PhonePublicityDialog").findViewById(R.id.tv_dialog_select_first).performClick();
		AppRun.waitFor(() -> "修改成功".equals(AppRun.lastToast()));
		assertEquals("公开", text(info, R.id.personal_info_phone_publicity));

		assertEquals(1, teacher.record().get("userSex").getAsInt());
		assertEquals(1, teacher.record().get("isOpenMobile").getAsInt());
		// The school and grade ids are the ones the backend holds for 清华大学 (2) and 高二 (11).
		assertEquals(2, teacher.teacherRecord().get("schId").getAsInt());
		assertEquals(11, teacher.teacherRecord().get("gradeId").getAsInt());
	}

	@Test
	public void aGradeScrolledAwayBeforeTheReplyIsStillTheOneSaved() throws Exception {
		Teacher teacher = Teacher.signUpAndOpenMine();
		NewPersonalInfoActivity info = teacher.open(R.id.ll_person_info, NewPersonalInfoActivity.class);
		info.findViewById(R.id.personal_info_grade_row).performClick();
		RecyclerView list = (RecyclerView) dialog(info, "editGrade").findViewById(R.id.rv_fragment_overall_edit);
		AppRun.waitFor(() -> list.getAdapter() != null);
		// A height of 100 lays out only the first rows, so scrolling afterwards rebinds their
		// holders to other grades.
		list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 100);
		assertEquals("一年级", ((TextView) list.getChildAt(0).findViewById(R.id.option_txt)).getText().toString());
		list.getChildAt(0).performClick();
		// Scrolled to the end before the reply comes, so the tapped row's holder is bound to another grade.
		list.scrollBy(0, 1000);
		AppRun.waitFor(() -> "年级更换成功".equals(AppRun.lastToast()));
		AppRun.idle();
		// 一年级 (gradeId 1) is the grade shown and stored, so the save uses the grade tapped, not
		// whatever the holder shows when the reply comes.
		assertEquals("一年级", text(info, R.id.personal_info_grade));
		assertEquals(1, teacher.teacherRecord().get("gradeId").getAsInt());
	}

	@Test
	public void avatarIsPickedCroppedAndUploaded() throws Exception {
		Teacher teacher = Teacher.signUpAndOpenMine();
		NewPersonalInfoActivity info = teacher.open(R.id.ll_person_info, NewPersonalInfoActivity.class);
		info.findViewById(R.id.personal_info_account_avatar_row).performClick();
		dialog(info, "AvatarDialog").findViewById(R.id.tv_dialog_avator_album).performClick();
		AppRun.idle();

		// The gallery hands back a picture; the system cropper is left, so the app's own cutter crops it.
		Intent gallery = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		// Colour 0 fills the picture with transparent pixels.
		File picture = Teacher.picture(info, "face.png", 0);
		shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		shadowOf(info).receiveResult(crop, Activity.RESULT_CANCELED, null);
		AlertDialog cancelled = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("亲，取消裁剪相当于放弃整个操作哦，请确认一下~", shadowOf(cancelled).getMessage().toString());
		cancelled.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.idle();
		CutImageActivity cutter = AppRun.follow(info, CutImageActivity.class);
		// The screen draws the picture and its crop frame before the user confirms.
		android.view.View cropView = cutter.findViewById(R.id.cropImageView);
		cropView.draw(new Canvas(Bitmap.createBitmap(cropView.getWidth(), cropView.getHeight(), Bitmap.Config.ARGB_8888)));
		ShadowToast.reset();
		cutter.findViewById(R.id.mIv_OK).performClick();
		// OK finishes the cutter at once; the upload starts only after the result is delivered.
		assertTrue(cutter.isFinishing());
		Teacher.returnResult(info, cutter);

		AppRun.waitFor(() -> "提交成功".equals(AppRun.lastToast()));
		String path = teacher.record().get("userImage").getAsString();
		assertTrue(path, path.startsWith("/uploads/"));
		// The logged-in user's image becomes the backend URL plus the stored upload path.
		assertEquals(AppRun.backend().getUrl() + path, LoginManager.getInstance().getLoginInfo().getUser().getUserImage());
	}

	@Test
	public void editorRefusesBadNameAndPhoneWithItsOwnMessage() throws Exception {
		Teacher teacher = Teacher.signUpAndOpenMine();
		NewPersonalInfoActivity info = teacher.open(R.id.ll_person_info, NewPersonalInfoActivity.class);

		info.findViewById(R.id.personal_info_name_row).performClick();
		NewEditPersonalInfoAcitivity editor = AppRun.follow(info, NewEditPersonalInfoAcitivity.class);
		// Each pair is an input and its expected message. The editor shows these in its alert text
		// on the same click, with no toast and no request.
		for (String[] bad : new String[][]{{"", "用户名不能为空"}, {"周", "用户名最少2位"}, {"zhou_1", "用户名只支持字母、数字、汉子"}}) {
			((EditText) editor.findViewById(R.id.edit_personal_name_edit)).setText(bad[0]);
			editor.findViewById(R.id.action_bar_save).performClick();
			assertEquals(bad[1], text(editor, R.id.edit_personal_alert));
		}
		assertTrue(!editor.isFinishing());

		info.findViewById(R.id.personal_info_phone_row).performClick();
		editor = AppRun.follow(info, NewEditPersonalInfoAcitivity.class);
		((EditText) editor.findViewById(R.id.edit_personal_phone_edit)).setText("16012345678");
		editor.findViewById(R.id.action_bar_save).performClick();
		// 16012345678 is refused by the editor's own format check before any request.
		assertEquals("手机号格式不正确", text(editor, R.id.edit_personal_alert));

		// A number another user has is refused by the server, and its message shows.
		((EditText) editor.findViewById(R.id.edit_personal_phone_edit)).setText("13800000001");
		ShadowToast.reset();
		editor.findViewById(R.id.action_bar_save).performClick();
		// The server's refusal arrives asynchronously as a toast, unlike the alert-text messages
		// above.
		AppRun.waitFor(() -> AppRun.lastToast() != null);
		assertEquals("该手机号已被使用", AppRun.lastToast());
		// The stored mobile still equals the one the teacher logged in with.
		assertEquals(teacher.login.getUser().getUserMobile(), teacher.record().get("userMobile").getAsString());
	}
}
