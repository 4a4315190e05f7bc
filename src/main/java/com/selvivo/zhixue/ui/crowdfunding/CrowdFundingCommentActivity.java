/*
 * Screen for writing a comment on a crowdfunding project, with up to four pictures. The pick
 * button opens a source dialog, and the tagged EventBus subscribers start the camera or gallery.
 * Each returned file is uploaded at once: uploadImage sets the uploading flag and shows the
 * progress bar before handing the file and this activity to UploadPicCallback, and while the flag
 * is set, picking and submitting are refused. refreshPicViews draws the entries of picFiles.
 * Submitting sends the trimmed text with the user, project and picture names, then closes the
 * page.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.crowdfunding.UploadCrowdFundingCommPicBean;
import com.selvivo.zhixue.helper.ImageFileUtil;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.helper.UriUtils;
import com.selvivo.zhixue.view.MyQuestionDetailDialog;
import com.selvivo.zhixue.view.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit.mime.TypedFile;

public class CrowdFundingCommentActivity extends NoBarBaseActivity implements
        View.OnClickListener {

    @ViewInject(R.id.title_layout_back)
    RelativeLayout backButton;

    @ViewInject(R.id.content_edit_text)
    EditText contentEditText;

    @ViewInject(R.id.comment_pic_area)
    LinearLayout picContainer;

    @ViewInject(R.id.pick_pic_button)
    TextView pickPhotoButton;

    @ViewInject(R.id.submit_button)
    TextView submitButton;

    @ViewInject(R.id.upload_progress)
    ProgressBar uploadProgress;

    /**
     * Pictures in the order they are shown and joined for submission; refreshPicViews has room for
     * at most four.
     */
    ArrayList<UploadCrowdFundingCommPicBean> picFiles;

    /**
     * Set by uploadImage; while true, onClick answers both submit and pick with a toast instead of
     * acting.
     */
    boolean uploading;
    private String picPath;
    /**
     * Target file for the camera photo. It is kept in the saved state because Android may recreate
     * this activity while the camera app is in front.
     */
    private File cameraFile;
    /**
     * Read from the launching intent's projectId string extra and sent with the comment.
     */
    private String projectId;

    /**
     * Created before onCreate, so picFiles is never null when the views or the submit code read
     * it.
     */
    public CrowdFundingCommentActivity() {
        picFiles = new ArrayList<UploadCrowdFundingCommPicBean>();
    }

    /**
     * The comment text must be non-blank. Picture names are joined with commas, so two uploads
     * give "a.jpg,b.jpg". picUrl is sent only when at least one picture is held. Returns whether
     * the comment was sent.
     */
    private boolean submitComment() {
        if (TextUtils.isEmpty(contentEditText.getText().toString().trim())) {
            ToastUtil.show("亲，您还未输入评论哦~");
            return false;
        } else {
            StringBuilder picStringBuilder = new StringBuilder();
            for (int i = 0; i < picFiles.size(); i++) {
                if (i != 0) {
                    picStringBuilder.append(",");
                }
                picStringBuilder.append(picFiles.get(i).getImageFileName());
            }
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("map['projectId']", projectId);
            // Requires a logged-in user, since the chain dereferences getLoginInfo() without a
            // check.
            params.put("map['userId']", LoginManager.getInstance()
                    .getLoginInfo().getUser().getUserId() + "");
            if (picFiles.size() != 0){
                params.put("map['picUrl']", picStringBuilder.toString());
            }
            params.put("map['content']", contentEditText.getText().toString().trim());
            // The request is asynchronous; returning true lets onClick close the page at once, so
            // CommentResultCallback runs after the screen has begun closing.
            ApiManager.getInstance().getApi().addProjectEvaluation(params, new CommentResultCallback(this));
        }
        return true;
    }

    /**
     * Assumes picContainer's first four children are ImageViews. With two pictures, slots 0 and 1
     * get thumbnails and click listeners carrying indexes 0 and 1, and slots 2 and 3 go INVISIBLE,
     * which keeps their space. When the list is empty, the whole row is hidden instead.
     */
    final void refreshPicViews() {
        if (picFiles.size() == 0) {
            picContainer.setVisibility(View.GONE);
        } else {
            picContainer.setVisibility(View.VISIBLE);
            if (picFiles.size() == 4) {
                pickPhotoButton.setVisibility(View.GONE);
            }
            for (int i = 0; i < 4; i++) {
                ImageView imageView = (ImageView) picContainer.getChildAt(i);
                if (i < picFiles.size()) {
                    imageView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance()
                            .displayImage(picFiles.get(i).getThumbRequestFileName(),
                                    imageView);
                    imageView.setOnClickListener(new DeleteCommentClickListener(this, i));
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(contentEditText.getApplicationWindowToken(), 0);
        }
    }

    public void uploadImage(File file) {
        uploading = true;
        uploadProgress.setVisibility(View.VISIBLE);
        // The file is always sent with the image/jpg type, whatever its real format.
        TypedFile imageFile = new TypedFile("image/jpg", file);
        ApiManager.getInstance().getApi().uploadEvalPic(imageFile, new UploadPicCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from openCamera and 2 from openGallery.
        switch (requestCode) {
            case 1:
                if (Activity.RESULT_OK == resultCode) {
                    // The camera writes into cameraFile rather than returning data, so only the
                    // result code is checked.
                    uploadImage(cameraFile);
                }
                break;
            case 2:
                if (Activity.RESULT_OK == resultCode && data != null) {
                    picPath = UriUtils.getPathFromUri(this, data.getData());
                    // If UriUtils yields no path, the URI's own path is tried instead.
                    if (picPath == null) {
                        picPath = data.getData().getPath();
                    }
                    uploadImage(new File(picPath));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                // During an upload or with blank text, break keeps the page open. Otherwise, with
                // no break, control drops into the back case below.
                if (uploading) {
                    ToastUtil.show("正在上传图片，请稍候！");
                    break;
                }
                if (!submitComment()) {
                    break;
                }
                // 提交评论后关闭页面
            case R.id.title_layout_back:
                onBackPressed();
                break;
            case R.id.pick_pic_button:
                if (uploading) {
                    ToastUtil.show("正在上传图片，请稍候！");
                    break;
                }
                hideKeyboard();
                // The dialog is shown through a fragment transaction so the fragment-open
                // transition applies; the keyboard is hidden first.
                MyQuestionDetailDialog dialog = new MyQuestionDetailDialog();
                dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                FragmentTransaction bottomFragmentTransaction = getSupportFragmentManager()
                        .beginTransaction();
                bottomFragmentTransaction
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                dialog.show(bottomFragmentTransaction, "MyQuestionDetailDialog");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera path saved by onSaveInstanceState, so a photo taken before the
        // activity was recreated can still be uploaded in onActivityResult.
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
            cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }
        setContentView(R.layout.activity_project_comment);
        ViewUtils.inject(this);
        // Registration makes openCamera and openGallery reachable by their tags; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        projectId = getIntent().getStringExtra("projectId");
        pickPhotoButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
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

    @Subscriber(tag = "mydetailcamera")
    public void openCamera(String s) {
        // Each capture gets a fresh cache file, replacing any earlier cameraFile.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        cameraFile = ImageFileUtil.getCacheFile(this);
        // "output" is the value of MediaStore.EXTRA_OUTPUT, so the camera writes the photo into
        // cameraFile.
        intent.putExtra("output", Uri.fromFile(cameraFile));
        startActivityForResult(intent, 1);
        Toast.makeText(this, "详细答案更容易被采纳哦！", Toast.LENGTH_LONG).show();
    }

    @Subscriber(tag = "mydetailgallery")
    public void openGallery(String s) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

}
