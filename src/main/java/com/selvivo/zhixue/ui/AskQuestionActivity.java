/*
 * Lets a user post a picture question. onCreate takes the cropped image path from the intent,
 * previews it, requests the user's points and starts the picture upload. The grade, course and
 * reward selectors are built by loadSelectData from server filter data. Submitting needs a
 * finished upload, a logged-in user and all three selectors, then sends the picture name, the
 * selections and a typed or randomly chosen title. Hardware and toolbar back presses both need a
 * second press within two seconds to leave.
 */
package com.selvivo.zhixue.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.bean.SingleSelectCourseBean;
import com.selvivo.zhixue.bean.SingleSelectCourseInfo;
import com.selvivo.zhixue.bean.SingleSelectData;
import com.selvivo.zhixue.bean.SingleSelectGradeBean;
import com.selvivo.zhixue.bean.UploadPic;
import com.selvivo.zhixue.bean.UserPoint;
import com.selvivo.zhixue.helper.CourseSelector;
import com.selvivo.zhixue.helper.GradeChoiceGroup;
import com.selvivo.zhixue.helper.GradeSelector;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import retrofit.mime.TypedFile;

public class AskQuestionActivity extends NoBarBaseActivity implements View.OnClickListener {

    //已上传成功的图片
    UploadPic uploadedPic;
    //标题输入框
    EditText titleInput;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_question);
        Intent intent = getIntent();
        // The path comes from CutImageActivity, which saves the cropped picture to a cache file
        // before starting this screen.
        String imgpath = intent.getStringExtra("imgpath");
        previewImage = (ImageView) findViewById(R.id.imgPreview);
        submitButton = (Button) findViewById(R.id.btn_submit);
        backLayout = (RelativeLayout) findViewById(R.id.top_left_button);
        backLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        titleInput = (EditText) findViewById(R.id.input_title);
        //输入框外部隐藏软键盘
        findViewById(R.id.body).setOnTouchListener(new HideSoftInputListener(this));
        // With no path, imageFile stays null, so uploadImage below returns at once and
        // submitQuestion later stops at the missing upload.
        if(imgpath != null && !"".equals(imgpath)) {
            imageFile = new File(imgpath);
            if(imageFile.exists()) {
                //load image
                ImageLoader.getInstance().displayImage(Uri.fromFile(imageFile).toString(), previewImage);
            }
        }else{
            Toast.makeText(this, "路径为空", Toast.LENGTH_SHORT).show();
        }
        // Both requests run as soon as the views exist; their results come back through the
        // callbacks, which receive this activity.
        loadUserInfo();
        uploadImage();
    }

    /**
     * Handed to GradeChoiceGroup when the reward selector is built, together with the reward point
     * choices.
     */
    UserPoint userPoint;

    private void loadUserInfo(){
        LoginInfo loginInfo = LoginManager.getInstance().getLoginInfo();
        if(loginInfo != null) {
            ApiManager.getInstance().getApi().getUserPoint( loginInfo.getUser().getUserId() + "", new UserPointCallback(this));
        }
    }


    //悬赏积分选择
    protected GradeChoiceGroup rewardSelector;

    /**
     * 解析年级、科目和悬赏积分数据
     */
   final  void loadSelectData(String result){
        // A null result leaves all three selectors null, which makes submitQuestion request the
        // filters again.
        if(result != null){
            try{
                Gson gson = new Gson();
                SingleSelectCourseInfo info = gson.fromJson(result, SingleSelectCourseInfo.class);
                if(info != null){
                    SingleSelectData data = info.getData();
                    if( data != null){
                        if(data.getGrade() != null){
                            //去除第一项
                            ArrayList<SingleSelectGradeBean> grades = data.getGrade();
                            // The first grade entry is dropped before the selector is built; an
                            // empty list throws here, the catch below swallows it, and the course
                            // and reward selectors are then not built.
                            grades.remove(0);
                            gradeSelector = new GradeSelector(activity, grades, (LinearLayout) findViewById(R.id.gradeChoiceLayout));
                        }
                        if(data.getCourse() != null){
                            //去除第一项
                            ArrayList<SingleSelectCourseBean> courses = data.getCourse();
                            courses.remove(0);
                            courseSelector = new CourseSelector(activity, courses, (LinearLayout) findViewById(R.id.courselayout));
                        }
                        if(data.getRewardPoint() != null){
                            // Passes the current userPoint value, so the reward choices see the
                            // point data only if it was set before this parse.
                            rewardSelector = new GradeChoiceGroup(activity, data.getRewardPoint(), (LinearLayout) findViewById(R.id.rewardlayout), userPoint);
                        }
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * 从服务器获取筛选数据
     */
    final void loadAskFilters(){
        // The filter data feeds all three selectors through loadSelectData.
        ApiManager.getInstance().getApi().getAskItem( new CourseFilterCallback(this));
    }

    private Button submitButton;
    private CourseSelector courseSelector;
    private GradeSelector gradeSelector;
    private int courseId;
    private String gradeId;
    private String rewardId;

    boolean submitting;
    private void submitQuestion(){
        // The picture must have finished uploading first, since the question body is the uploaded
        // file's name, not the local file.
        if(uploadedPic == null){
            Toast.makeText(this, "图片未上传成功", Toast.LENGTH_SHORT).show();
            return;
        }
        LoginInfo loginInfo = LoginManager.getInstance().getLoginInfo();
        // A guest is sent to login with "fromQuestion" set, and this tap submits nothing.
        if(loginInfo == null){
            Intent intent = new Intent(this, NewLoginAndRegistActivity.class);
            intent.putExtra("fromQuestion", true);
            startActivity(intent);
            return;
        }else if(courseSelector == null || gradeSelector == null || rewardSelector == null){
            loadAskFilters();
            Toast.makeText(this, "未选择年纪和科目，正在下载科目信息，请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        courseId = courseSelector.getSelectedId();
        gradeId = gradeSelector.getSelectedNo();
        rewardId = rewardSelector.getSelectedNo();
        // The flag is set before the request goes out, so further taps are ignored for as long as
        // it stays true.
        if(submitting){
            return;
        }
        submitting = true;
        Map<String, String> params = new HashMap<String, String>();
        // A title of only spaces counts as empty, but a non-empty title is sent untrimmed.
        if(!TextUtils.isEmpty(titleInput.getText().toString().trim())){
            params.put("title", titleInput.getText().toString());
        }else{
            //随机分配题目
            Random r = new Random();
            // nextInt(length) yields 0 to length minus 1; with the nine suggestions below that is
            // 0 to 8, so the index is always in range.
            int rand = r.nextInt(titleSuggestions.length);
            params.put("title", titleSuggestions[rand]);
        }
        // The server receives the uploaded file's root name as the content, marked as a picture by
        // contentType "pic".
        params.put("content", uploadedPic.getImageRootFileName());
        params.put("contentType", "pic");
        params.put("isAsk", "Y");
        // The reward, grade and user values go out as text; the course id int becomes its decimal
        // string.
        params.put("point", rewardId);
        params.put("refCourId", Integer.toString(courseId));
        params.put("refGradeId", gradeId);
        params.put("refUserId", Integer.toString(loginInfo.getUser().getUserId()));
        // The result of the submission is handled by AskQuestionSubmitCallback, which receives
        // this activity.
        ApiManager.getInstance().getApi().submitAsk( params, new AskQuestionSubmitCallback(this));
    }

    /**
     * Pool for questions sent without a typed title; one entry is picked at random per submission.
     */
    private static String[] titleSuggestions = new String[] {"学霸帮帮忙，求解这道题！", "童鞋们，这道题的详细过程有木有会的？求解答啊！",
            "学霸达人，快来抢答吧！", "求教学霸思路，等待答案来袭！", "学哥学姐学霸学神，答案快到碗里来！",
            "做了很久，想不出来做法，感觉不会再爱了。学神帮帮忙吧！",
            "Duang~duang~duang, 求答案来袭！", "Twinkle twinkle little star,\nAnswers answers where they are!", "内牛满面写作业，人艰不拆求解答！"};

    private File imageFile;
    private ImageView previewImage;
    private RelativeLayout backLayout;
    public void uploadImage(){
        if(imageFile == null){
            return;
        }
        // The file is sent with the "image/jpg" MIME type; uploadedPic is what submitQuestion
        // checks to know whether an upload has finished.
        TypedFile typedFile = new TypedFile("image/jpg", imageFile);
            ApiManager.getInstance().getApi().uploadAskPic(typedFile, new AskQuestionPicUploadCallback(this));
    }

    private long lastBackPressTime;

    public void exitConfirm(){
        // Two presses count as an exit only within 2000 ms: a press at 10000 ms shows the toast
        // and stores the time, a press at 11500 ms (gap 1500) leaves, one at 12500 ms (gap 2500)
        // toasts again. Since the stored time starts at 0, the first press always toasts.
        if(System.currentTimeMillis() - lastBackPressTime > 2000){
            Toast.makeText(this, "问题还未提交，再按一次确定退出", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }else{
            onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button and the submit button route here; other view ids fall through
        // unhandled.
        switch (view.getId()){
            case R.id.top_left_button:
                exitConfirm();
                break;
            case R.id.btn_submit:
                submitQuestion();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the screen is left only through onBackPressed in
        // exitConfirm on a quick second press.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            exitConfirm();
            return true;
        }
        // Only the back key stops here; all other keys reach the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
