/*
 * Edits one field of the teacher profile and sends it to the server. onCreate reads editType from
 * the intent and loads the login info, then initViews shows only the matching input, prefilled
 * from a previousX extra, and wires the clear, save and back clicks to onClick. Save dispatches on
 * editType to one submit method, which validates the trimmed text and shows a message in errorText
 * on failure. Otherwise it posts a parameter map with a callback that receives the new value;
 * name, info and major go through updateTeacherInfo, and the phone goes through modifyTeacherInfo.
 */
package com.selvivo.zhixue.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.LoginManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

/**
 * Edits one profile field (name, phone, info or major), chosen by the "editType" extra.
 */
public class NewEditPersonalInfoAcitivity extends NoBarBaseActivity implements View.OnClickListener {
    @ViewInject(2131427536)
    private TextView saveButton;

    @ViewInject(2131427441)
    private RelativeLayout backButton;

    @ViewInject(2131427539)
    private EditText phoneInput;
    @ViewInject(2131427538)
    private EditText nameInput;
    @ViewInject(2131427540)
    private EditText majorInput;
    @ViewInject(2131427541)
    ImageView clearButton;

    @ViewInject(2131427537)
    TextView errorText;
    
    /**
     * Read once in onCreate and 0 when the extra is absent, which matches no case: no input is
     * made visible and save does nothing.
     */
    private int editType;
    
    @ViewInject(2131427542)
    private RelativeLayout infoLayout;
    @ViewInject(2131427543)
    private EditText infoInput;
    @ViewInject(2131427544)
    TextView headerText;
    @ViewInject(2131427396)
    TextView titleText;
    
    int maxLength = 500;

    LoginInfo loginInfo;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears the name, phone and major inputs at once; the info text is left as it is.
            case 2131427541:
                phoneInput.setText("");
                nameInput.setText("");
                majorInput.setText("");
                break;
            case 2131427536:
                // edit types: 33 name, 34 phone, 35 info, 36 major
                switch (editType) {
                    // Any value outside these four matches no case, so tapping save sends nothing.
                    case 33:
                        submitName();
                        break;
                    case 34:
                        submitPhone();
                        break;
                    case 35:
                        submitInfo();
                        break;
                    case 36:
                        submitMajor();
                        break;
                }
                break;
            case 2131427441:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Major is sent under the teacher id with method toTeacher, unlike name and info, which use
     * the user id with toUser; only emptiness is checked.
     */
    private void submitMajor() {
        String major = majorInput.getText().toString().trim();
        if (TextUtils.isEmpty(major)) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText("专业不能为空");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("method", "toTeacher");
            params.put("teachId", loginInfo.getTeacher().getTeachId() + "");
            params.put("professional", major);
            ApiManager.getInstance().getApi().updateTeacherInfo(params, new ProfessionalUpdateCallback(this, major));
        }
    }

    private void submitName() {
        String name = nameInput.getText().toString().trim();
        // Checks run in order, so an empty name reports emptiness before length. For example, "a"
        // fails the 2-character minimum, "ab_" passes length but fails the pattern because of the
        // underscore, and "ab12" passes all three. Length counts UTF-16 chars, so two Chinese
        // characters meet the minimum.
        if (TextUtils.isEmpty(name)) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText("用户名不能为空");
        } else if (name.length() < 2) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText("用户名最少2位");
        } else if (!name.matches("^[a-zA-Z0-9\\u4E00-\\u9FA5]+$")) { // letters, digits and Chinese characters only
            errorText.setVisibility(View.VISIBLE);
            errorText.setText("用户名只支持字母、数字、汉子");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("method", "toUser");
            params.put("userId", loginInfo.getUser().getUserId() + "");
            params.put("realName", name);
            ApiManager.getInstance().getApi().updateTeacherInfo(params, new NicknameUpdateCallback(this, name));
        }
    }

    private void submitPhone() {
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText("手机号不能为空");
        } else if (!phone.matches("^(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$")) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText("手机号格式不正确");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("userId", loginInfo.getUser().getUserId() + "");
            params.put("userMobile", phone);
            params.put("isOpenMobile", "0");
            ApiManager.getInstance().getApi().modifyTeacherInfo(params, new PhoneUpdateCallback(this, phone));
        }
    }

    /**
     * No check is made here, so empty or whitespace-only text is sent as an empty string.
     */
    private void submitInfo() {
        String info = infoInput.getText().toString().trim();
        
        Map<String, String> params = new HashMap<>();
        params.put("userId", loginInfo.getUser().getUserId() + "");
        params.put("method", "toUser");
        params.put("userInfo", info);
        ApiManager.getInstance().getApi().updateTeacherInfo(params, new IntroUpdateCallback(this, info));
        
    }

    /**
     * All four text watchers are attached whatever editType is, though only one input is made
     * visible below.
     */
    private void initViews() {
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        
        nameInput.addTextChangedListener(new NameWatcher(this));
        phoneInput.addTextChangedListener(new PhoneWatcher(this));
        infoInput.addTextChangedListener(new InfoWatcher(this));
        majorInput.addTextChangedListener(new MajorWatcher(this));

        // Only name and phone show the clear button. The watchers are already attached, so
        // prefilling with setText triggers them as if the user had typed. Prefill happens only for
        // non-empty extras, leaving the input empty otherwise.
        switch (editType) {
            case 33:
                nameInput.setVisibility(View.VISIBLE);
                clearButton.setVisibility(View.VISIBLE);
                
                String previousName = getIntent().getStringExtra("previousName");
                titleText.setText("修改姓名");
                if (!TextUtils.isEmpty(previousName)) {
                    nameInput.setText(previousName);
                }
                break;
            case 34:
                phoneInput.setVisibility(View.VISIBLE);
                clearButton.setVisibility(View.VISIBLE);
                
                String previousPhone = getIntent().getStringExtra("previousPhone");
                titleText.setText("修改手机号");
                if (!TextUtils.isEmpty(previousPhone)) {
                    phoneInput.setText(previousPhone);
                }
                break;
            case 35:
                infoLayout.setVisibility(View.VISIBLE);
                String previousInfo = getIntent().getStringExtra("previousInfo");
                titleText.setText("修改个人信息");
                if (!TextUtils.isEmpty(previousInfo)) {
                    infoInput.setText(previousInfo);
                }
                break;
            case 36:
                majorInput.setVisibility(View.VISIBLE);
                String previousMajor = getIntent().getStringExtra("previousMajor");
                titleText.setText("修改专业");
                if (!TextUtils.isEmpty(previousMajor)) {
                    majorInput.setText(previousMajor);
                }
                break;
        }
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903078);
        ViewUtils.inject(this);
        
        // Must be read before initViews, which chooses the visible input from it.
        editType = getIntent().getIntExtra("editType", 0);
        loginInfo = LoginManager.getInstance().getLoginInfo();

        initViews();
    }
}
