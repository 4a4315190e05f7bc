/*
 * Runs one screen that serves both login and registration and switches between them with a
 * one-second slide-and-fade animation, while isLoginMode records which form is active. The shared
 * submit tab checks the fields for the current mode, then sends a login or registration request
 * through ApiManager and passes the response to a callback object built on this activity. The code
 * button requests an SMS code the same way. Voice-recording extras from the launching intent are
 * kept in fields so uploadVoiceRecord can later submit the recording with the logged-in user's
 * details.
 */
package com.selvivo.zhixue.ui.user;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.BaseApplication;
import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.AppPrefs;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit.mime.TypedFile;

public class NewLoginAndRegistActivity extends NoBarBaseActivity implements View.OnClickListener {

    @ViewInject(R.id.formLayout)
    LinearLayout formLayout; //登录注册框布局

    @ViewInject(R.id.phoneEdit)
    EditText usernameInput;          //用户名输入框
    @ViewInject(R.id.passEdit)
    EditText passwordInput; //密码输入框

    @ViewInject(R.id.forgetPwd)
    TextView forgotPasswordView;
    @ViewInject(R.id.registBtn)
    TextView registerTab; //登录或注册按钮
    @ViewInject(R.id.loginBtn)
    TextView loginTab;    //登录注册切换

    @ViewInject(R.id.identfyEdit)
    EditText validationInput;    //验证码输入框
    @ViewInject(R.id.getCodeButton)
    TextView getCodeButton;      //获取验证码按钮
    @ViewInject(R.id.roleGroup)
    RadioGroup roleGroup;        //角色选择按钮组
    @ViewInject(R.id.havFreeClass)
    TextView hintView;

    @ViewInject(R.id.theory)
    RadioButton studentRadio;    //学生选项

    @ViewInject(R.id.backButton)
    RelativeLayout backButton;   //返回键布局

    /**
     * Accepts exactly 11 digits that start with 13, 14, 15, 17 or 18. For example 13812345678
     * matches, while 12812345678 and the 10-digit 1381234567 do not.
     */
    public final String PHONE_REGEX = "^(13|15|17|18|14)[0-9]{9}$";

    /**
     * True while the login form is shown. toggleMode flips it, and onClick uses it to choose
     * between login and registration on the submit tab.
     */
    private boolean isLoginMode = true;//当前处于登录界面

    /**
     * Set when toggleMode starts an animation. onClick skips the mode toggle while it is true, so
     * a second tap cannot start a competing animation.
     */
    boolean animating; //是否正在动画中

    boolean fromQuestion = false; //是否属于从语音问答界面中出来的跳转

    boolean needUploadRecord = false; //是否需要提交录音

    /**
     * Static, so every instance of this activity shares one value, which each onCreate overwrites
     * from the intent; it is 0 when the extra is absent.
     */
    private static float recordLength = 0; //当前录音的长度
    private String recordFilePath;           //录音文件路径

    /**
     * ViewUtils.inject must run before any listener is wired, because the annotated fields are
     * null until then. Preselecting the student radio makes register send isTeacher 0 unless the
     * user picks another role.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.newlogin_register);
        ViewUtils.inject(this);

        loginTab.setOnClickListener(this);
        registerTab.setOnClickListener(this);

        getCodeButton.setOnClickListener(this);
        hintView.setOnClickListener(this);

        forgotPasswordView.setOnClickListener(this);
        studentRadio.setChecked(true);

        backButton.setOnClickListener(this);

        //接收外面的意图，如果来自语音问答界面
        fromQuestion = getIntent().getBooleanExtra("fromQuestion", false);
        needUploadRecord = getIntent().getBooleanExtra("needUploadRecord", false);
        // recordLength and recordFilePath are read again only by uploadVoiceRecord.
        recordLength = getIntent().getFloatExtra("length", 0);
        recordFilePath = getIntent().getStringExtra("filePath");

        // A phone number saved in preferences prefills the username and moves focus to the
        // password, so a returning user only types the password.
        String userphone = AppPrefs.getUserPhoneNum(NewLoginAndRegistActivity.this);
        if (!TextUtils.isEmpty(userphone)) {
            usernameInput.setText(userphone);
            passwordInput.requestFocus();
        }
    }

    /**
     * 验证用户名与密码的输入
     */
    private boolean validateLoginInput() {
        // The checks run in order and stop at the first failure with one toast: empty username,
        // empty password, username shorter than 11 characters, then trimmed password length
        // outside 6 to 16. The username is only length-checked here and not matched against
        // PHONE_REGEX, so a 12-character username passes, while a 5-character password such as
        // abc12 is rejected.
        if (TextUtils.isEmpty(usernameInput.getText().toString().trim())) {
            ToastUtil.show("用户名不能为空");
            return false;
        }

        if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
            ToastUtil.show("密码不能为空");
            return false;
        }

        if (usernameInput.getText().toString().trim().length() < 11) {
            ToastUtil.show("手机号不能小于11个字符");
            return false;
        }

        if (passwordInput.getText().toString().trim().length() < 6) {
            ToastUtil.show("密码不能小于6个字符");
            return false;
        } else if (passwordInput.getText().toString().trim().length() > 16) {
            ToastUtil.show("密码不能大于16个字符");
            return false;
        }

        return true;
    }

    /**
     * 验证手机号密码不为空，和输入手机号的格式是否正确
     */
    private boolean validateRegisterInput() {
        //验证手机号是否为空
        if (TextUtils.isEmpty(usernameInput.getText().toString().trim())) {
            // Registration requires a trimmed phone number that matches PHONE_REGEX plus a
            // non-empty password and code. No password length range is applied on this path.
            ToastUtil.show("手机号不能为空");
            return false;
        }
        //验证手机号的格式是否正确
        if (!usernameInput.getText().toString().trim().matches(PHONE_REGEX)) {
            ToastUtil.show("手机号格式不正确");
            return false;
        }
        //验证是否输入了密码
        if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
            ToastUtil.show("密码不能为空");
            return false;
        }
        //验证是否输入了验证码
        if (TextUtils.isEmpty(validationInput.getText().toString().trim())) {
            ToastUtil.show("验证码不能为空");
            return false;
        }

        return true;
    }

    /**
     * 登录注册界面布局切换
     */
    private void toggleMode() {
        // Offsets are multiples of each view's own height. Going to register, the form and submit
        // tab slide from -1 (one height above) down to 0 while the forgot-password link fades out.
        animating = true;
        if (isLoginMode) {
            //从登录模式到注册模式
            TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                    0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
            ta.setDuration(1000);

            //隐藏忘记密码
            AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
            aa.setDuration(1000);
            aa.setAnimationListener(new LoginFormHideAnimationListener(this));

            // The form is made visible before its slide starts so the animation is drawn.
            formLayout.setVisibility(View.VISIBLE);
            formLayout.startAnimation(ta);
            forgotPasswordView.startAnimation(aa);
            registerTab.startAnimation(ta);

            registerTab.setText("注册");
            loginTab.setText("登录");

            isLoginMode = false;
        } else {
            //从注册模式到登录模式
            TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                    0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
            ta.setDuration(1000);
            // The reverse branch slides the form and submit tab from 0 up to -1 of their height
            // while the forgot-password link fades back in.
            ta.setAnimationListener(new LoginLayoutHideAnimationListener(this));

            AlphaAnimation aa = new AlphaAnimation(0f, 1f);
            aa.setDuration(1000);
            aa.setAnimationListener(new LoginFormShowAnimationListener(this));

            formLayout.startAnimation(ta);
            forgotPasswordView.startAnimation(aa);
            registerTab.startAnimation(ta);

            registerTab.setText("登录");
            loginTab.setText("注册");

            // isLoginMode changes as soon as the animations start, not when they end, so a submit
            // tap during the animation already uses the new mode.
            isLoginMode = true;
        }
    }

    /**
     * 登录
     */
    final void login(String username, String password) {
        // Returns silently when either argument is empty. onClick calls this only after
        // validateLoginInput, so the guard matters only for other callers in the package.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            return;
        }
        ApiManager.getInstance().getApi().login(username, password, new LoginCallback(NewLoginAndRegistActivity.this));
    }

    /**
     * 上传录音文件
     */
    final void uploadVoiceRecord() {
        // recordFilePath must be non-null, because new File(null) throws NullPointerException. A
        // missing file ends the upload after a toast.
        File recordFile = new File(recordFilePath);
        //验证录音文件是否存在
        if (!recordFile.exists()) {
            ToastUtil.show("录音文件丢失");
            return;
        }

        //获取设备信息
        LoginInfo info = LoginManager.getInstance().getLoginInfo();
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        // Only non-empty parts are kept, in a fixed order, e.g. "Manufacturer: M, Model: N,
        // Release: 10". If the release is empty the text ends with ", ".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(manufacturer)) {
            sb.append("Manufacturer: " + manufacturer + ", ");
        }
        if (!TextUtils.isEmpty(model)) {
            sb.append("Model: " + model + ", ");
        }
        if (!TextUtils.isEmpty(release)) {
            sb.append("Release: " + release);
        }
        //文件的类型
        TypedFile record = new TypedFile("audio/m4a", recordFile);

        Map<String, Object> talkParams = new HashMap<>();
        talkParams.put("files", record);          //提交的录音文件
        talkParams.put("userMobile ", info.getUser().getUserName());
        talkParams.put("refUserId", info.getUser().getUserId() + "");
        talkParams.put("platform", "android");
        talkParams.put("model", sb.toString());            //手机的详细信息
        // Sent as float text, e.g. 3.5f becomes "3.5" and the default 0 becomes "0.0".
        talkParams.put("length", recordLength + "");

        // The user's own address wins. Otherwise the application-wide address is used, and if both
        // are empty no address key is sent.
        if (!TextUtils.isEmpty(LoginManager.getInstance().getLoginInfo().getUser().getUserAddress())) {
            talkParams.put("address", LoginManager.getInstance().getLoginInfo().getUser().getUserAddress() + "");
        } else {
            String address = BaseApplication.getInstance().getAddress();
            if (!TextUtils.isEmpty(address)) {
                talkParams.put("address", address + "");
            }
        }

        ToastUtil.show("正在提交您刚才录制的语音信息");
        ApiManager.getInstance().getApi().addSeekTeacherRequires(talkParams, new SubmitCallback(NewLoginAndRegistActivity.this));
    }

    /**
     * 请求验证码
     */
    private void sendVerificationCode() {
        // The length check runs first so a wrong length gets its own message. The regex then
        // rejects 11-character input with a wrong prefix or non-digits, e.g. 19912345678.
        if (usernameInput.getText().toString().trim().length() != 11) {
            ToastUtil.show("手机号必须是11个数字");
            return;
        }
        if (!usernameInput.getText().toString().trim().matches(PHONE_REGEX)) {
            ToastUtil.show("手机号格式不正确");
            return;
        }
        ApiManager.getInstance().getApi().sendValidationCode2(usernameInput.getText().toString().trim(), new SmsCodeCallback(NewLoginAndRegistActivity.this));
    }

    /**
     * 注册帐号
     */
    private void register() {
        Map<String, String> params = new HashMap<>();
        params.put("userPasswd", passwordInput.getText().toString().trim());

        //是否是老师，0代表学生注册，1代表老师注册
        int isTeacher = roleGroup.getCheckedRadioButtonId() == R.id.theory ? 0 : 1;

        // getCheckedRadioButtonId is -1 when nothing is checked, so only the theory radio gives 0
        // and every other case, including none, gives 1.
        params.put("isTeacher", Integer.toString(isTeacher));
        params.put("cityId", "1");

        params.put("userMobile", usernameInput.getText().toString().trim());
        params.put("validation", validationInput.getText().toString().trim());

        ApiManager.getInstance().getApi().registerUser(params, new RegisterCallback(NewLoginAndRegistActivity.this));
    }

    /**
     * Any resume while LoginManager holds login info closes this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (LoginManager.getInstance().getLoginInfo() != null) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                //点击了返回键
                onBackPressed();
                break;
            case R.id.forgetPwd:
                //点击了忘记密码
                Intent i1 = new Intent(NewLoginAndRegistActivity.this, NewForgotPasswordActivity.class);
                startActivity(i1);
                break;
            case R.id.loginBtn:
                //点击了登陆注册的切换
                if (!animating) {
                    toggleMode();
                }
                break;
            case R.id.registBtn:
                //点击了登陆注册的按钮
                if (isLoginMode) {
                    // Invalid input only produces the validator's toast, and no request is sent.
                    if (validateLoginInput()) {
                        login(usernameInput.getText().toString().trim(), passwordInput.getText().toString().trim());
                    }
                } else {
                    //注册帐号，上传字段
                    if (validateRegisterInput()) {
                        register();
                    }
                }
                break;
            case R.id.getCodeButton:
                //点击了注册界面的获取验证码
                sendVerificationCode();
                break;
        }
    }
}
