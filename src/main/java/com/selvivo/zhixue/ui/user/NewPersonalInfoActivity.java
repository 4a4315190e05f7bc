/*
 * Shows and edits the logged-in user's profile. refreshUserInfo copies the current LoginManager
 * data into the rows. It runs on create, on resume, after any request-40 result and on the
 * "profileChanged" event, and it fills the teacher section only when the launching intent sets
 * isTeacher. Row clicks open edit dialogs or NewEditPersonalInfoAcitivity. For the avatar, events
 * tagged "camera" or "gallery" start a capture (request 1) or a pick (request 2); both go to a
 * square crop (request 3) whose output is re-saved and uploaded, while request 4 uploads a given
 * file path directly. The EventBus registration lasts from onCreate to onDestroy.
 */
package com.selvivo.zhixue.ui.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.AppPrefs;
import com.selvivo.zhixue.helper.FileCopyUtil;
import com.selvivo.zhixue.helper.ImageFileUtil;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.helper.UriUtils;
import com.selvivo.zhixue.view.EditAvatorDialog;
import com.selvivo.zhixue.view.EditGenderDialog;
import com.selvivo.zhixue.view.EditGradeDialog;
import com.selvivo.zhixue.view.EditPhonePublicityDialog;
import com.selvivo.zhixue.view.EditSchoolDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit.mime.TypedFile;

/**
 * Handles the clicks of every row itself in onClick, switching on the view id.
 */
public class NewPersonalInfoActivity extends NoBarBaseActivity implements View.OnClickListener {
	@ViewInject(R.id.personal_info_account_avatar_row)
	LinearLayout avatarRow;
	@ViewInject(R.id.personal_info_account_avatar)
	SimpleDraweeView avatarView;
	@ViewInject(R.id.personal_info_name_row)
	LinearLayout nameRow;
	@ViewInject(R.id.personal_info_name)
	TextView nameText;
	@ViewInject(R.id.personal_info_gender_row)
	LinearLayout genderRow;
	@ViewInject(R.id.personal_info_gender)
	TextView genderText;
	@ViewInject(R.id.personal_info_address_row)
	LinearLayout addressRow;
	@ViewInject(R.id.personal_info_address)
	TextView addressText;
	@ViewInject(R.id.personal_info_phone_row)
	LinearLayout phoneRow;
	@ViewInject(R.id.personal_info_phone)
	TextView phoneText;
	@ViewInject(R.id.personal_info_school_row)
	LinearLayout schoolRow;
	@ViewInject(R.id.personal_info_school)
	TextView schoolText;
	@ViewInject(R.id.personal_info_grade_row)
	LinearLayout gradeRow;
	@ViewInject(R.id.personal_info_grade)
	TextView gradeText;
	@ViewInject(R.id.personal_info_major_row)
	LinearLayout majorRow;
	@ViewInject(R.id.personal_info_major)
	TextView majorText;
	@ViewInject(R.id.personal_info_signature_row)
	LinearLayout infoRow;
	@ViewInject(R.id.personal_info_signature)
	TextView infoText;
	@ViewInject(R.id.back_layout)
	RelativeLayout backLayout;
	@ViewInject(R.id.teacher_section)
	LinearLayout teacherSection;
	@ViewInject(R.id.personal_info_phone_publicity_row)
	LinearLayout phonePublicityRow;
	@ViewInject(R.id.personal_info_phone_publicity)
	TextView phonePublicityText;

	/**
	 * Read when the activity is constructed and re-read by every refreshUserInfo, so the other
	 * methods use the values last shown.
	 */
	LoginInfo loginInfo = LoginManager.getInstance().getLoginInfo();

	String imagePath;
	/**
	 * Target for the camera capture. It is saved in onSaveInstanceState and restored in onCreate,
	 * so request 1 can still find the photo if the activity is recreated in between.
	 */
	private File cameraFile;

	/**
	 * Crop output; its path is also kept in AppPrefs for the fallback in request 3.
	 */
	private File cropFile;

	/**
	 * Taken from the isTeacher intent extra; it gates the teacher section and every getTeacher()
	 * read in refreshUserInfo.
	 */
	private boolean isTeacher = false;

	private void bindClickListeners() {
		avatarRow.setOnClickListener(this);
		nameRow.setOnClickListener(this);
		genderRow.setOnClickListener(this);
		addressRow.setOnClickListener(this);
		phoneRow.setOnClickListener(this);
		schoolRow.setOnClickListener(this);
		gradeRow.setOnClickListener(this);
		majorRow.setOnClickListener(this);
		infoRow.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		phonePublicityRow.setOnClickListener(this);
	}

	/**
	 * The 1:1 aspect gives a square avatar. The output goes to cropFile instead of the returned
	 * data, and the result always comes back as request 3.
	 */
	private void startCrop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		cropFile = ImageFileUtil.getCacheFile(this);
		AppPrefs.setCutImg(this, cropFile.getAbsolutePath());
		intent.putExtra("output", Uri.fromFile(cropFile));
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 3);
	}

	/**
	 * Null or empty values show a placeholder text. Gender 0 shows 男 and 1 shows 女; any other
	 * value leaves the previous text in place, and so does an IsOpenMobile value other than 0 or
	 * 1.
	 */
	private void refreshUserInfo() {
		loginInfo = LoginManager.getInstance().getLoginInfo();
		// 刷新姓名
		if (TextUtils.isEmpty(loginInfo.getUser().getRealName())) {
			nameText.setText("未填写");
		} else {
			nameText.setText(loginInfo.getUser().getRealName());
		}

		// 刷新性别
		if (loginInfo.getUser().getUserSex() == null) {
			genderText.setText("未设置");
		} else {
			if (loginInfo.getUser().getUserSex() == 0) {
				genderText.setText("男");
			} else if (loginInfo.getUser().getUserSex() == 1) {
				genderText.setText("女");
			}
		}

		// 刷新地址
		if (TextUtils.isEmpty(loginInfo.getUser().getUserAddress())) {
			addressText.setText("未设置");
		} else {
			addressText.setText(loginInfo.getUser().getUserAddress());
		}

		// 刷新头像
		if (!TextUtils.isEmpty(loginInfo.getUser().getUserImage())) {
			avatarView.setImageURI(Uri.parse(loginInfo.getUser().getUserImage()));
		} else {
			avatarView.setImageURI(Uri.parse("res:///" + R.drawable.avator_default));
		}
		// 刷新电话
		if (TextUtils.isEmpty(loginInfo.getUser().getUserMobile())) {
			phoneText.setText("未设置");
		} else {
			phoneText.setText(loginInfo.getUser().getUserMobile());
		}

		// 刷新简介
		if (TextUtils.isEmpty(loginInfo.getUser().getUserInfo())) {
			infoText.setText("未设置");
		} else {
			infoText.setText(loginInfo.getUser().getUserInfo());
		}

		// When this is false, the teacher section keeps its layout visibility and getTeacher() is
		// not called here.
		if (isTeacher) {
			teacherSection.setVisibility(View.VISIBLE);

			// 电话公开
			if (loginInfo.getUser().getIsOpenMobile() == 0) {
				phonePublicityText.setText("不公开");
			} else if (loginInfo.getUser().getIsOpenMobile() == 1) {
				phonePublicityText.setText("公开");
			}
			// 刷新学校
			if (TextUtils.isEmpty(loginInfo.getTeacher().getSchName())) {
				schoolText.setText("未设置");
			} else {
				schoolText.setText(loginInfo.getTeacher().getSchName());
			}

			// 刷新帮带年级
			if (TextUtils.isEmpty(loginInfo.getTeacher().getGradeName())) {
				gradeText.setText("未设置");
			} else {
				gradeText.setText(loginInfo.getTeacher().getGradeName());
			}

			// 刷新帮带专业
			if (TextUtils.isEmpty(loginInfo.getTeacher().getProfessional())) {
				majorText.setText("未设置");
			} else {
				majorText.setText(loginInfo.getTeacher().getProfessional());
			}
		}
	}

	private void showPhonePublicityDialog() {
		EditPhonePublicityDialog phonePublicityDialog = new EditPhonePublicityDialog();
		phonePublicityDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		phonePublicityDialog.show(ft, "PhonePublicityDialog");
	}

	/**
	 * The grade and school dialogs receive the teacher's current id under "gradeId" or "schoolId";
	 * the gender and phone-publicity dialogs get no arguments.
	 */
	private void showGradeDialog() {
		EditGradeDialog editGradeDialog = new EditGradeDialog();
		Bundle bundle = new Bundle();
		bundle.putInt("gradeId", loginInfo.getTeacher().getGradeId());
		editGradeDialog.setArguments(bundle);
		editGradeDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		editGradeDialog.show(ft, "editGrade");
	}

	private void showSchoolDialog() {
		EditSchoolDialog editSchoolDialog = new EditSchoolDialog();
		Bundle bundle = new Bundle();
		bundle.putInt("schoolId", loginInfo.getTeacher().getSchId());
		editSchoolDialog.setArguments(bundle);
		editSchoolDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		editSchoolDialog.show(ft, "editSchool");
	}

	private void showGenderDialog() {
		EditGenderDialog editGenderDialog = new EditGenderDialog();
		editGenderDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		editGenderDialog.show(ft, "GenderDialog");
	}

	/**
	 * Sends the user id as a string and the image as image/jpg; PersonalInfoAvatarUploadCallback
	 * handles the reply.
	 */
	public void uploadAvatar(File file) {
		TypedFile imageFile = new TypedFile("image/jpg", file);
		ApiManager.getInstance().getApi().uploadPhoto("" + loginInfo.getUser().getUserId(), imageFile,
				new PersonalInfoAvatarUploadCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// Request 1: the camera wrote to cameraFile, so that file itself is cropped and data
			// is not read.
			case 1:
				if (Activity.RESULT_OK == resultCode) {
					imagePath = cameraFile.getAbsolutePath();
					startCrop(Uri.fromFile(cameraFile));
				}
				break;
			case 2:
				// Request 2 resolves the picked URI to a path, falling back to the URI's raw path,
				// and crops the URI itself.
				if (Activity.RESULT_OK == resultCode && data != null) {
					imagePath = UriUtils.getPathFromUri(this, data.getData());
					if (null == imagePath) {
						imagePath = data.getData().getPath();
					}
					startCrop(data.getData());
				}
				break;
			case 3:
				// The crop output is re-encoded in place before upload. When cropFile is absent,
				// the AppPrefs path is used only if that file exists; otherwise nothing is
				// uploaded.
				if (Activity.RESULT_OK == resultCode) {
					if (cropFile != null && cropFile.exists()) {
						Bitmap bmp = FileCopyUtil.decodeBitmap(cropFile.getAbsolutePath());
						FileCopyUtil.saveBitmap(bmp, cropFile);
						uploadAvatar(cropFile);
					} else {
						if (new File(AppPrefs.getCutImg(this)).exists()) {
							FileCopyUtil.saveBitmap(FileCopyUtil.decodeBitmap(AppPrefs.getCutImg(this)), new File(AppPrefs.getCutImg(this)));
							if (cropFile == null) {
								cropFile = new File(AppPrefs.getCutImg(this));
							}
							uploadAvatar(cropFile);
						}
					}
				}else{
					// On a cancelled crop, a dialog offers to crop again; no upload happens on
					// this path.
					new AlertDialog.Builder(this).setMessage("亲，取消裁剪相当于放弃整个操作哦，请确认一下~")
					.setPositiveButton("继续裁剪", new PersonalInfoCropListener(this))
					.setNegativeButton("取消", new PersonalInfoDismissListener(this))
					.create().show();
					
				}
				break;
			case 4:
				if (Activity.RESULT_OK == resultCode) {
					// Request 4 returns a ready path in the "filepath" extra, which is uploaded
					// without cropping.
					uploadAvatar(new File(data.getStringExtra("filepath")));
				}
				break;
			// Request 40 comes from the edit screens started in onClick. It refreshes whatever the
			// result code, and setResult(40) passes the change on to this screen's caller.
			case 40:
				refreshUserInfo();
				setResult(40);
				break;
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Edit types 33 (name), 34 (phone), 35 (signature) and 36 (major) all open one edit screen
		// under request 40, with the current value in a "previous…" extra only when it is
		// non-empty. The address row starts its screen without a request code, so its changes
		// appear through onResume.
		switch (v.getId()) {
			case R.id.personal_info_account_avatar_row:
				EditAvatorDialog editAvatorDialog = new EditAvatorDialog();
				editAvatorDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				editAvatorDialog.show(ft, "AvatarDialog");
				return;
			case R.id.personal_info_name_row:
				intent = new Intent(this, NewEditPersonalInfoAcitivity.class);
				intent.putExtra("editType", 33);
				if (!TextUtils.isEmpty(loginInfo.getUser().getRealName())) {
					intent.putExtra("previousName", loginInfo.getUser().getRealName());
				}
				startActivityForResult(intent, 40);
				return;
			case R.id.personal_info_gender_row:
				showGenderDialog();
				return;
			case R.id.personal_info_address_row:
				intent = new Intent(this, NewAddressActivity.class);
				startActivity(intent);
				return;
			case R.id.personal_info_phone_row:
				intent = new Intent(this, NewEditPersonalInfoAcitivity.class);
				intent.putExtra("editType", 34);
				if (!TextUtils.isEmpty(loginInfo.getUser().getUserMobile())) {
					intent.putExtra("previousPhone", loginInfo.getUser().getUserMobile());
				}
				startActivityForResult(intent, 40);
				return;
			case R.id.personal_info_school_row:
				showSchoolDialog();
				return;
			case R.id.personal_info_grade_row:
				showGradeDialog();
				return;

			case R.id.personal_info_major_row:
				intent = new Intent(this, NewEditPersonalInfoAcitivity.class);
				intent.putExtra("editType", 36);
				if (!TextUtils.isEmpty(loginInfo.getTeacher().getProfessional())) {
					intent.putExtra("previousMajor", loginInfo.getTeacher().getProfessional());
				}
				startActivityForResult(intent, 40);
				return;
			case R.id.personal_info_signature_row:
				intent = new Intent(this, NewEditPersonalInfoAcitivity.class);
				intent.putExtra("editType", 35);
				if (!TextUtils.isEmpty(loginInfo.getUser().getUserInfo())) {
					intent.putExtra("previousInfo", loginInfo.getUser().getUserInfo());
				}
				startActivityForResult(intent, 40);
				return;
			case R.id.back_layout:
				onBackPressed();
				return;
			case R.id.personal_info_phone_publicity_row:
				showPhonePublicityDialog();
				return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restored before anything else, so a pending request-1 result can still use cameraFile.
		if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
			cameraFile = new File(savedInstanceState.getString("cameraFile"));
		}
		setContentView(R.layout.activity_new_personal_info);
		ViewUtils.inject(this);
		// Registration makes the @Subscriber methods below receive tagged events until onDestroy
		// unregisters them.
		EventBus.getDefault().register(this);

		isTeacher = getIntent().getBooleanExtra("isTeacher", false);

		bindClickListeners();

		refreshUserInfo();

	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (cameraFile != null) {
			outState.putString("cameraFile", cameraFile.getAbsolutePath());
		}
	}

	@Subscriber(tag = "profileChanged")
	public void onProfileEditCompete(String tag) {
		refreshUserInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshUserInfo();
	}

	@Subscriber(tag = "camera")
	public void openCamera(String tag) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		cameraFile = ImageFileUtil.getCacheFile(this);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
		startActivityForResult(intent, 1);
	}

	@Subscriber(tag = "gallery")
	public void openGallery(String tag) {
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
	}
}
