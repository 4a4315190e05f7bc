/*
 * Lets the logged-in user choose and crop images of the front and back of an identity card, then
 * uploads both in one request. Chosen images arrive in onActivityResult under request 1 (front) or
 * 2 (back). They go to the crop intent as request 3 or 4, and the crop output becomes frontFile or
 * backFile and is shown in its ImageView. Requests 5 and 6 instead supply a ready file path.
 * submitIdentity sends both files with the user's id and real name, but only when both files exist
 * and the user is logged in.
 */
package com.selvivo.zhixue.ui.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.selvivo.zhixue.view.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.HashMap;

import retrofit.mime.TypedFile;

public class NewPersonalAuthActivity extends NoBarBaseActivity {
	@ViewInject(R.id.personal_auth_front_view)
	ImageView frontImage;
	@ViewInject(R.id.personal_auth_front_upload_select)
	TextView frontPickButton;
	@ViewInject(R.id.personal_auth_back_view)
	ImageView backImage;
	@ViewInject(R.id.personal_auth_back_upload_select)
	TextView backPickButton;
	@ViewInject(R.id.personal_auth_submit_button)
	TextView submitButton;
	@ViewInject(R.id.personal_auth_progress)
	ProgressBar progressBar;
	@ViewInject(R.id.back_layout)
	RelativeLayout backLayout;

	/**
	 * Read once in onCreate; submitIdentity refuses to upload while it is null.
	 */
	LoginInfo loginInfo;

	String imagePath;
	/**
	 * Crop target created fresh by every startCrop call and shared by the front and back crops, so
	 * each crop result takes the file that startCrop most recently created.
	 */
	private File tempFile;
	private File frontFile;
	private File backFile;
	/**
	 * Set to true once submitIdentity starts the request.
	 */
	boolean uploading;

	/**
	 * Sends uri to the crop intent; requestCode 3 or 4 tells onActivityResult whether the result
	 * is the front or the back image.
	 */
	private void startCrop(Uri uri, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// 为取消裁剪作准备
		tempFile = ImageFileUtil.getCacheFile(this);
		// The path is also stored through AppPrefs, so the crop result can still be found through
		// it when tempFile is null.
		AppPrefs.setCutImg(this, tempFile.getAbsolutePath());
		intent.putExtra("output", Uri.fromFile(tempFile));
		// With return-data false, the cropped image comes back only through the output file, not
		// inside the result Intent.
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * The checks run in the order front, back, login, so only the first missing item is shown in a
	 * toast and nothing is sent.
	 */
	public void submitIdentity() {
		if (frontFile == null || !frontFile.exists()) {
			ToastUtil.show("亲，请上传身份证正面图像");
			return;
		}

		if (backFile == null || !backFile.exists()) {
			ToastUtil.show("亲，请上传身份证反面图像");
			return;
		}

		if (loginInfo == null) {
			ToastUtil.show("亲，请先的登录哦~");
			return;
		}

		// The progress bar is shown before the asynchronous call; PersonalAuthCallback receives
		// the outcome.
		uploading = true;
		progressBar.setVisibility(View.VISIBLE);

		HashMap<String, Object> params = new HashMap<String, Object>();
		TypedFile front = new TypedFile("image/jpg", frontFile);
		TypedFile back = new TypedFile("image/jpg", backFile);
		params.put("file1", front);
		params.put("file2", back);

		// userId is sent as a string, e.g. 42 becomes "42"; file1 carries the front image and
		// file2 the back.
		params.put("userId", loginInfo.getUser().getUserId() + "");
		params.put("realName", loginInfo.getUser().getRealName());
		ApiManager.getInstance().getApi().uploadTeacherCardPhoto(params, new PersonalAuthCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Requests 1 and 2 carry a chosen image URI. UriUtils resolves it to a file path, falling
		// back to the URI's raw path when it returns null, and the same URI then goes to cropping
		// as request 3 (front) or 4 (back).
		switch (requestCode) {
			case 1:
				if (Activity.RESULT_OK == resultCode && data != null) {
					imagePath = UriUtils.getPathFromUri(this, data.getData());
					if (null == imagePath) {
						imagePath = data.getData().getPath();
					}
					startCrop(data.getData(), 3);

				}
				break;
			case 2:
				if (Activity.RESULT_OK == resultCode && data != null) {
					imagePath = UriUtils.getPathFromUri(this, data.getData());
					if (null == imagePath) {
						imagePath = data.getData().getPath();
					}
					startCrop(data.getData(), 4);
				}
				break;
			case 3:
				// The crop output is decoded and saved back over itself. If tempFile is missing,
				// the path that startCrop saved in AppPrefs is used instead, and tempFile is
				// rebuilt from that path only when it is null.
				if (Activity.RESULT_OK == resultCode) {
					if (tempFile != null && tempFile.exists()) {
						Bitmap bmp = FileCopyUtil.decodeBitmap(tempFile.getAbsolutePath());
						FileCopyUtil.saveBitmap(bmp, tempFile);
					} else {
						FileCopyUtil.saveBitmap(FileCopyUtil.decodeBitmap(AppPrefs.getCutImg(this)), new File(AppPrefs.getCutImg(this)));
						if (tempFile == null) {
							tempFile = new File(AppPrefs.getCutImg(this));
						}
					}
					frontFile = tempFile;
					frontImage.setImageURI(Uri.fromFile(frontFile));
				}else{
					new AlertDialog.Builder(this).setMessage("亲，取消裁剪相当于放弃整个操作哦，请确认一下~")
					.setPositiveButton("继续裁剪", new CutImageDialogListener(this))
					.setNegativeButton("取消", new DismissDialogListener(this))
					.create().show();
				}
				break;
			case 4:
				if (Activity.RESULT_OK == resultCode) {
					if (tempFile != null && tempFile.exists()) {
						Bitmap bmp = FileCopyUtil.decodeBitmap(tempFile.getAbsolutePath());
						FileCopyUtil.saveBitmap(bmp, tempFile);
					} else {
						FileCopyUtil.saveBitmap(FileCopyUtil.decodeBitmap(AppPrefs.getCutImg(this)), new File(AppPrefs.getCutImg(this)));
						if (tempFile == null) {
							tempFile = new File(AppPrefs.getCutImg(this));
						}
					}
					backFile = tempFile;
					backImage.setImageURI(Uri.fromFile(backFile));
				}else{
					new AlertDialog.Builder(this).setMessage("亲，取消裁剪相当于放弃整个操作哦，请确认一下~")
					.setPositiveButton("继续裁剪", new PersonalAuthCropListener(this))
					.setNegativeButton("取消", new PersonalAuthDismissListener(this))
					.create().show();
				}
				break;
			// Requests 5 and 6 return a finished path in the "filepath" extra, which is used
			// directly without cropping.
			case 5:
				if (Activity.RESULT_OK == resultCode) {
					frontFile = new File(data.getStringExtra("filepath"));
					frontImage.setImageURI(Uri.fromFile(frontFile));
				}
				break;
			case 6:
				if (Activity.RESULT_OK == resultCode) {
					backFile = new File(data.getStringExtra("filepath"));
					backImage.setImageURI(Uri.fromFile(backFile));
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_personal_auth);
		ViewUtils.inject(this);

		loginInfo = LoginManager.getInstance().getLoginInfo();
		if (loginInfo != null) {
			// Stored card photos are only displayed from their URLs; submitIdentity still needs
			// both files chosen on this screen.
			if (!TextUtils.isEmpty(loginInfo.getUser().getVolidatePhoto())) {
				ImageLoader.getInstance().displayImage(loginInfo.getUser().getVolidatePhoto(), frontImage);
			}
			if (!TextUtils.isEmpty(loginInfo.getUser().getVolidatePhotof())) {
				ImageLoader.getInstance().displayImage(loginInfo.getUser().getVolidatePhotof(), backImage);
			}
		}

		frontPickButton.setOnClickListener(new FrontPickClickListener(this));
		backPickButton.setOnClickListener(new BackPickClickListener(this));
		submitButton.setOnClickListener(new PersonalAuthClickListener(this));
		backLayout.setOnClickListener(new BackPressedClickListener(this));
	}

}
