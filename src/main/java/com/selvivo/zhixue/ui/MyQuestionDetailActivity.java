/*
 * Shows one question and its answers, loaded by the id in the "askid" extra, and lets a logged-in
 * user post a text or image answer. Image answers run camera or gallery, then the system crop
 * activity, then upload, chained through onActivityResult with request codes 1, 2 and 3. The
 * camera and gallery steps start from EventBus events tagged "mydetailcamera" and
 * "mydetailgallery". The submitting flag, set when a text answer request starts, blocks repeat
 * taps of the submit button. Server replies and list events go to separate callback and listener
 * classes, each given this activity.
 */
package com.selvivo.zhixue.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvivo.zhixue.BaseApplication;
import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.AskAdapter2;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.AskBean;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;
import com.selvivo.zhixue.helper.AppPrefs;
import com.selvivo.zhixue.helper.FileCopyUtil;
import com.selvivo.zhixue.helper.ImageFileUtil;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.helper.UriUtils;
import com.selvivo.zhixue.view.MyQuestionDetailDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit.mime.TypedFile;

public class MyQuestionDetailActivity extends NoBarBaseActivity implements
		View.OnClickListener {
	ListView listView;
	View emptyView;
	AskAdapter2 adapter;
	protected ArrayList<AskBean> askList;
	boolean submitting;
	SwipeRefreshLayout refreshLayout;
	private Handler handler;
	String userName;
	boolean fromReply;
	EditText answerInput;
	private ImageView attachButton;
	private TextView submitButton;
	private RelativeLayout backLayout;
	long toUserId;
	boolean fromMine;
	/** True while the user's own question has no accepted answer; drags then toggle the answer bar. */
	boolean pending;
	private String askId;
	String imagePath;
	ProgressDialog progressDialog;

	/**
	 * Output file handed to the camera. Its path is saved in onSaveInstanceState and restored in
	 * onCreate, so request code 1 can still find the photo after the activity is recreated.
	 */
	private File cameraFile;
	/**
	 * Crop output file. It is not saved with the instance state, which is why startCrop also
	 * writes its path to AppPrefs.
	 */
	private File cropFile;

	/**
	 * Launches the system crop activity on the given image and writes the result to a fresh cache
	 * file instead of returning it in the Intent (return-data false). The result comes back as
	 * request code 3.
	 */
	private void startCrop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");// 设置要裁剪的图片
		intent.putExtra("crop", "true");

		cropFile = ImageFileUtil.getCacheFile(this);
		AppPrefs.setCutImg(this, cropFile.getAbsolutePath());
		intent.putExtra("output", Uri.fromFile(cropFile));
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 3);
		Toast.makeText(this, "详细答案更容易被采纳哦！", Toast.LENGTH_LONG).show();
	}

	/**
	 * Without login info, this opens the login screen with fromQuestion set and sends nothing.
	 * Otherwise it sets submitting and posts the answer, with refAId set to the current askId and
	 * refUserId set to the logged-in user's id. contentType is passed through, for example "text"
	 * from the submit button.
	 */
	final void submitAnswer(final String content, String contentType) {
		LoginInfo info = LoginManager.getInstance().getLoginInfo();
		if (info == null) {
			Intent intent = new Intent(this, NewLoginAndRegistActivity.class);
			intent.putExtra("fromQuestion", true);
			startActivity(intent);
		} else {
			submitting = true;
			Map<String, String> params = new HashMap<>();
			params.put("contentType", contentType);
			params.put("isAsk", "N");
			params.put("refAId", askId);
			params.put("refUserId",
					Integer.toString(info.getUser().getUserId()));
			// A toUserId of 0 means no target user, so the key is left out of the request.
			if (toUserId != 0) {
				params.put("toUserId", "" + toUserId);
			}
			params.put("content", content);
			ApiManager.getInstance().getApi()
					.submitAnswer(params, new SubmitAnswerCallback(this));
		}
	}

	/**
	 * Must run after the intent extras are read, because the adapter and the empty view depend on
	 * fromMine and fromReply. The progress dialog is shown here, before any data request starts.
	 */
	private void initViews() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setTitle("提示");
		progressDialog.setMessage("努力加载中...");
		progressDialog.show();
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
		refreshLayout.setColorSchemeResources(R.color.blue_light);
		refreshLayout
				.setOnRefreshListener(new MyQuestionDetailRefreshListener(this));
		listView = (ListView) findViewById(R.id.question_detail_list);
		handler = new Handler(new MyQuestionDetailHandlerCallback(this));
		// An adapter is built only in the mine and reply modes. It gets the handler so it can send
		// messages to MyQuestionDetailHandlerCallback.
		if (fromMine || fromReply) {
			adapter = new AskAdapter2(new ArrayList<AskBean>(), activity,
					fromMine, fromReply, handler);
		}
		// Inflated only once and hidden at first. In mine mode its picture is swapped.
		if (emptyView == null) {
			emptyView = LayoutInflater.from(this).inflate(
					R.layout.view_qestion_empty, null);
			if (fromMine) {
				ImageView image = (ImageView) emptyView
						.findViewById(R.id.empty_image);
				image.setImageResource(R.drawable.img_question_empty);
			}
		}
		emptyView.setVisibility(View.GONE);
		listView.setAdapter(adapter);

		attachButton = (ImageView) findViewById(R.id.attach_button);

		answerInput = (EditText) findViewById(R.id.question_detail_answer);

		submitButton = (TextView) findViewById(R.id.submit_button);

		backLayout = (RelativeLayout) findViewById(R.id.back_layout);

		backLayout.setOnClickListener(this);
		attachButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		listView.setOnTouchListener(new MyQuestionDetailTouchListener(this));

	}

	PointF downPoint = new PointF();
	PointF lastPoint = new PointF();

	/**
	 * toggleSoftInput flips the keyboard state, so calling this while the keyboard is visible
	 * hides it.
	 */
	public void showKeyboard() {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Sends the file as a multipart part of type image/jpg, and UploadPicCallback handles the
	 * reply.
	 */
	public void uploadImage(File file) {
		TypedFile typedFile = new TypedFile("image/jpg", file);
		ApiManager.getInstance().getApi()
				.uploadAskPic(typedFile, new UploadPicCallback(this));
	}

	/**
	 * Uses answerInput's window token, so initViews must have run first.
	 */
	public void hideKeyboard() {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (manager.isActive()) {
			manager.hideSoftInputFromWindow(answerInput.getApplicationWindowToken(), 0);
		}
	}

	boolean fromUnread;

	/**
	 * Fetches the question for the current askId. It is called from onCreate and again from
	 * onNewIntent.
	 */
	public void loadDetail() {
		ApiManager.getInstance().getApi()
				.getAskInfo(askId, new AskBeansCallback(this));
	}

	/**
	 * Request codes 1 (camera) and 2 (gallery) record imagePath and start cropping. Code 3 (crop)
	 * uploads the cropped file or asks whether to crop again. Code 4 uploads the file named by the
	 * "filepath" extra without cropping.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			if (Activity.RESULT_OK == resultCode) {
				// cameraFile was created in openCamera, or restored from saved state if the
				// activity was recreated while the camera was open.
				imagePath = cameraFile.getAbsolutePath();

				Uri uri = Uri.fromFile(cameraFile);
				startCrop(uri);
			}
			break;
		case 2:
			if (Activity.RESULT_OK == resultCode && data != null) {
				imagePath = UriUtils.getPathFromUri(this, data.getData());
				// If the Uri cannot be resolved to a file path, the Uri's own path part is kept
				// instead. Cropping still uses the original Uri.
				if (imagePath == null) {
					imagePath = data.getData().getPath();
				}
				startCrop(data.getData());
			}
			break;
		case 3:// 裁剪完成;
			if (Activity.RESULT_OK == resultCode) {
				if (cropFile != null && cropFile.exists()) {
					FileCopyUtil.writeFile(
							FileCopyUtil.readFile(cropFile.getAbsolutePath()),
							cropFile);
					uploadImage(cropFile);
				} else {
					// the field may be lost, so fall back to the saved crop path
					File savedCropFile = new File(AppPrefs
							.getCutImg(MyQuestionDetailActivity.this));
					FileCopyUtil.writeFile(FileCopyUtil.readFile(AppPrefs
							.getCutImg(MyQuestionDetailActivity.this)),
							savedCropFile);
					uploadImage(savedCropFile);
				}
			} else {
				// Cancelling the crop gives up the whole image answer, so the dialog lets the user
				// either crop again or abandon it.
				AlertDialog dialog = new AlertDialog.Builder(this)
						.setMessage("亲，取消裁剪相当于放弃整个操作哦，请确认一下~")
						.setPositiveButton("继续裁剪",
								new ContinueCropClickListener(this))
						.setNegativeButton("取消",
								new CancelCropClickListener(this)).create();
				dialog.show();
			}
			break;

		case 4:
			if (Activity.RESULT_OK == resultCode) {
				String path = data.getStringExtra("filepath");
				File cropFile = new File(path);
				uploadImage(cropFile);
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// When no home activity is running, HomeActivity is started before this screen closes, so
		// the user ends up on the home screen.
		if (!BaseApplication.getInstance().isHomeActivityRunning()) {
			Intent intent = new Intent(BaseApplication.getInstance(), HomeActivity.class);
			startActivity(intent);
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			onBackPressed();
			break;
		// Attaching an image requires a login. The keyboard is hidden before the picker dialog
		// opens.
		case R.id.attach_button:
			if (LoginManager.getInstance().getLoginInfo() == null) {
				Intent intent = new Intent(this,
						NewLoginAndRegistActivity.class);
				intent.putExtra("fromQuestion", true);
				startActivity(intent);
			} else {
				hideKeyboard();
				MyQuestionDetailDialog fragment = new MyQuestionDetailDialog();
				fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
				FragmentTransaction transaction = getSupportFragmentManager()
						.beginTransaction();
				transaction
						.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				fragment.show(transaction, "MyQuestionDetailDialog");
			}
			break;
		case R.id.submit_button:
			// Whitespace-only input counts as empty, and the trimmed text is what gets sent.
			if (TextUtils.isEmpty(answerInput.getText().toString().trim())) {
				Toast.makeText(this, "请输入答案或者拍照上传答案", Toast.LENGTH_SHORT).show();
			} else {
				if (!submitting) {
					submitAnswer(answerInput.getText().toString().trim(), "text");
				} else {
					Toast.makeText(this, "正在提交", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_question_detail);
		if (savedInstanceState != null
				&& savedInstanceState.getString("cameraFile") != null) {
			cameraFile = new File(savedInstanceState.getString("cameraFile"));
		}
		EventBus.getDefault().register(this);
		// These extras must be read before initViews, which builds the adapter from fromMine and
		// fromReply.
		askId = getIntent().getStringExtra("askid");
		fromMine = getIntent().getBooleanExtra("frommine", false);
		fromReply = getIntent().getBooleanExtra("myreply", false);
		initViews();
		loadDetail();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (cameraFile != null) {
			outState.putString("cameraFile", cameraFile.getAbsolutePath());
		}
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		askId = intent.getStringExtra("askid");
		fromMine = intent.getBooleanExtra("frommine", false);
		fromReply = intent.getBooleanExtra("myreply", false);
		loadDetail();
	}

	/**
	 * Runs when an event tagged mydetailcamera is posted to the default EventBus. Each call
	 * creates a new cache file for the photo, and the result arrives as request code 1.
	 */
	@Subscriber(tag = "mydetailcamera")
	public void openCamera(String a) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		cameraFile = ImageFileUtil.getCacheFile(this);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
		startActivityForResult(intent, 1);
		Toast.makeText(this, "详细答案更容易被采纳哦！", Toast.LENGTH_LONG).show();
	}

	/**
	 * Runs on the mydetailgallery event and picks an image from external media. The pick returns
	 * as request code 2.
	 */
	@Subscriber(tag = "mydetailgallery")
	public void openGallery(String a) {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, 2);
	}

}
