/*
 * Shows one question's answers, identified by the "askid" extra, and lets a logged-in user answer
 * with text or an image. Text goes straight to sendAnswer; images come from openCamera or
 * openGallery, which are reached through EventBus tags, and then pass through a crop activity and
 * uploadImage. onActivityResult routes on request codes: 1 camera, 2 gallery, 3 crop, 4 a ready
 * file path. cameraFile is kept in saved state and the crop path in AppPrefs, so a result that
 * arrives after the activity is recreated can still find its file. onNewIntent reloads the answers
 * for a new question id without rebuilding the views.
 */
package com.selvivo.zhixue.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import com.selvivo.zhixue.adapter.AskListAdapter2;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.AskBean;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.AppPrefs;
import com.selvivo.zhixue.helper.FileCopyUtil;
import com.selvivo.zhixue.helper.ImageFileUtil;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.helper.UriUtils;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;
import com.selvivo.zhixue.view.QuestionDetailDialog;
import com.selvivo.zhixue.view.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit.mime.TypedFile;

public class QuestionDetailActivity extends NoBarBaseActivity implements View.OnClickListener {


    protected ArrayList<AskBean> askList;
    String imagePath;
    private String userId;

    private ImageView dialogButton;
    private TextView submitText;
    private RelativeLayout backLayout;
    EditText answerInput;
    ListView answerList;
    SwipeRefreshLayout refreshLayout;
    AskListAdapter2 answerAdapter;
    View emptyView;

    /**
     * 属性
     */
    boolean refreshing, submitting;
    /**
     * Target of the camera capture; onSaveInstanceState and onCreate carry its path across
     * recreation, because request code 1 reads it on return.
     */
    private File cameraFile;
    String answerText;
    /**
     * 0 means no target user, and sendAnswer then leaves toUserId out of the request.
     */
    long toUserId;
    private String askId;
    private boolean focusAnswer;
    ToastUtil toast;
    Handler handler;

    /**
     * The loading dialog is shown before any view lookup, so it is already up when loadAnswers
     * starts its request.
     */
    private void initView() {
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setTitle("提示");
        loadingDialog.setMessage("努力加载中...");
        loadingDialog.show();

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        refreshLayout.setColorSchemeResources(R.color.title_red);
        refreshLayout.setOnRefreshListener(new QuestionDetailRefreshListener(this));
        answerList = (ListView) findViewById(R.id.lv_content);

        handler = new Handler(new QuestionDetailMessageHandler(this));

        // The adapter starts empty and gets the message handler, so list rows can send messages
        // back through QuestionDetailMessageHandler.
        answerAdapter = new AskListAdapter2(new ArrayList<AskBean>(), activity, handler);


        // The empty view is inflated at most once and starts hidden.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.view_my_answer_empty, null);
        }

        emptyView.setVisibility(View.GONE);

        answerList.setAdapter(answerAdapter);

        dialogButton = (ImageView) findViewById(R.id.iv_take_photo);
        answerInput = (EditText) findViewById(R.id.et_answer);
        submitText = (TextView) findViewById(R.id.tv_submit);
        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        backLayout.setOnClickListener(this);
        dialogButton.setOnClickListener(this);
        submitText.setOnClickListener(this);
        answerList.setOnTouchListener(new QuestionDetailTouchListener(this));

    }


    /**
     * 获取问题详情
     */
    public void loadAnswers() {

        // When no one is logged in, userId keeps its earlier value, or null on first load.
        LoginInfo user = LoginManager.getInstance().getLoginInfo();
        if (user != null) {
            userId = user.getUser().getUserId() + "";
        }
        ApiManager.getInstance().getApi().getAskCollectInfo(askId, userId, new QuestionDetailCallback(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File upLoadImage;
        switch (requestCode) {
            case 1:
                if (RESULT_OK == resultCode) {
                    // Code 1: the camera has written to cameraFile, so its path becomes imagePath
                    // and the photo goes to cropping.
                    imagePath = cameraFile.getAbsolutePath();
                    cropImage(Uri.fromFile(cameraFile));

                }
                break;

            case 2:
                if (RESULT_OK == resultCode && null != data) {
                    // Code 2: resolves the picked URI to a file path and falls back to the URI's
                    // own path when resolution returns null.
                    imagePath = UriUtils.getPathFromUri(this, data.getData());
                    if (imagePath == null) {
                        imagePath = data.getData().getPath();
                    }

                    cropImage(data.getData());

                }
                break;
            case 3:
                if (RESULT_OK == resultCode) {
                    // Code 3 falls back to the path saved in AppPrefs by cropImage when cropFile
                    // is null, for example after recreation, or when its file is missing. It
                    // rewrites the file's bytes before uploading.
                    if (cropFile == null || !cropFile.exists()) {
                        FileCopyUtil.writeFile(FileCopyUtil.readFile(AppPrefs.getCutImg(this)),
                                new File(AppPrefs.getCutImg(this)));
                        if (cropFile == null) {
                            cropFile = new File(AppPrefs.getCutImg(QuestionDetailActivity.this));
                        }
                        uploadImage(cropFile);
                    } else {
                        FileCopyUtil.writeFile(FileCopyUtil.readFile(cropFile.getAbsolutePath()), cropFile);
                        uploadImage(cropFile);
                    }
                } else {

                    // Cancelling the crop does not upload. A dialog offers to reopen cropping or
                    // to dismiss.
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setMessage("亲，取消裁剪相当于放弃整个操作哦，请确认一下~")
                            .setPositiveButton("继续裁剪", new OpenCutImageListener(this))
                            .setNegativeButton("取消", new DismissDialogListener2(this))
                            .create();
                    dialog.show();
                }

                break;
            case 4:
                if (RESULT_OK == resultCode) {
                    // Code 4 expects the result to carry a "filepath" string extra.
                    upLoadImage = new File(data.getStringExtra("filepath"));
                    uploadImage(upLoadImage);
                }
                break;
        }


    }

    @Override
    public void onBackPressed() {
        // If the home screen is not running, it is started first, so leaving this screen lands on
        // home.
        BaseApplication app = BaseApplication.getInstance();
        if (!app.isHomeActivityRunning()) {
            Intent intent = new Intent(BaseApplication.getInstance(), HomeActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_take_photo:
                // The image answer needs a login; otherwise the login screen opens with
                // "fromQuestion" set.
                LoginInfo loginInfo = LoginManager.getInstance().getLoginInfo();
                if (loginInfo == null) {
                    Intent intent = new Intent(this, NewLoginAndRegistActivity.class);
                    intent.putExtra("fromQuestion", true);
                    startActivity(intent);
                } else {
                    hideKeyboard();
                    QuestionDetailDialog answerDialog = new QuestionDetailDialog();
                    answerDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    answerDialog.show(transaction, "QuestionDetailDialog");
                }
                break;
            case R.id.tv_submit:
                // Input that is empty after trimming is rejected; the same trimmed text is what
                // gets sent.
                if (TextUtils.isEmpty(answerInput.getText().toString().trim())) {
                    Toast.makeText(this, "请输入答案或者拍照上传答案", Toast.LENGTH_SHORT).show();
                } else {
                    if (!submitting) {
                        sendAnswer(answerInput.getText().toString().trim(), "text");
                    } else {
                        Toast.makeText(this, "正在提交", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.back_layout:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * 打开键盘
     */
    public void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Toggles the keyboard: it opens when hidden and closes when shown.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * 上传文件
     *
     * @param fileName 要上传的图片文件
     */
    public void uploadImage(File fileName) {
        // Every upload is labelled image/jpg, matching the JPEG format that cropImage requests.
        TypedFile tf = new TypedFile("image/jpg", fileName);
        ApiManager.getInstance().getApi().uploadAskPic(tf, new QuestionPicUploadCallback(this));

    }

    /**
     * 关闭键盘
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while the input method service reports itself active.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(answerInput.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 发送答案
     */
    final void sendAnswer(String content, String type) {
        LoginInfo loginInfo = LoginManager.getInstance().getLoginInfo();
        if (loginInfo == null) {
            Intent intent = new Intent(this, NewLoginAndRegistActivity.class);
            intent.putExtra("fromQuestion", true);
            startActivity(intent);
        } else {
            // Set before the request so that a second tap during submission only shows a toast.
            submitting = true;
            Map<String, String> 提交答案 = new HashMap<>();
            提交答案.put("contentType", type);
            // Marks the post as an answer ("isAsk" N) to question askId from the current user.
            提交答案.put("isAsk", "N");
            提交答案.put("refAId", askId);
            提交答案.put("refUserId", Integer.toString(loginInfo.getUser().getUserId()));
            if (toUserId != 0) {
                提交答案.put("toUserId", toUserId + "");
            }

            提交答案.put("content", content);

            ApiManager.getInstance().getApi().submitAnswer(提交答案, new AnswerSubmitCallback(this));


        }

    }


    /**
     * 属性
     */


    private File cropFile;
    PointF startPoint = new PointF();
    PointF endPoint = new PointF();
    ProgressDialog loadingDialog;


    private void cropImage(Uri fileName) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(fileName, "image/*");
        intent.putExtra("crop", "true");
        // Each crop gets a new cache file, and its path is also stored in AppPrefs for recovery in
        // code 3.
        cropFile = ImageFileUtil.getCacheFile(this);
        AppPrefs.setCutImg(this, cropFile.getAbsolutePath());
        intent.putExtra("output", Uri.fromFile(cropFile));
        // With return-data false, the crop activity writes to the output URI instead of returning
        // a bitmap in the result.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 3);
        Toast.makeText(this, "详细答案更容易被采纳哦！", Toast.LENGTH_LONG).show();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a pending camera target is saved; the crop path already survives in AppPrefs.
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register in onCreate, so the EventBus no longer delivers camera or gallery
        // events to this destroyed instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscriber(tag = "detailcamera")
    public void openCamera(String data) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A new cache file is created for every capture, and code 1 later reads its path.
        cameraFile = ImageFileUtil.getCacheFile(this);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));

        startActivityForResult(cameraIntent, 1);
        Toast.makeText(this, "详细答案更容易被采纳哦！", Toast.LENGTH_LONG).show();
    }

    @Subscriber(tag = "detailgallery")
    public void openGallery(String data) {
        // Opens the system picker on external images; the result comes back as request code 2.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cameraFile is restored before anything else, so a camera result delivered after
        // recreation can use it.
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
            cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }
        setContentView(R.layout.activity_question_detail);
        // Registration must happen before any tagged event is posted, or openCamera and
        // openGallery will not be called.
        EventBus.getDefault().register(this);
        askId = getIntent().getStringExtra("askid");
        focusAnswer = getIntent().getBooleanExtra("isfocused", false);
        initView();
        loadAnswers();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the question id and focus flag are replaced; the existing views and adapter are
        // reused for the reload.
        askId = intent.getStringExtra("askid");
        focusAnswer = intent.getBooleanExtra("isfocused", false);
        loadAnswers();
    }
}
