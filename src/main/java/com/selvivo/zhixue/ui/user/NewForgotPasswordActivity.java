/*
 * Resets a password by phone: the user asks for a validation code to be sent to a phone number,
 * then submits the phone, the code and a new password. onClick routes the send-code button to
 * requestCode and the submit button to resetPassword. Both check the phone against phoneRegex
 * first, and resetPassword, through validateInput, also needs a non-empty password and code.
 * Requests go through ApiManager, with callbacks that handle the replies.
 */
package com.selvivo.zhixue.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.view.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

/**
 * Activity to reset forgot password
 */
public class NewForgotPasswordActivity extends NoBarBaseActivity implements View.OnClickListener {

    @ViewInject(2131427605)
    EditText phoneInput;
    @ViewInject(2131427607)
    TextView sendCodeButton;
    @ViewInject(2131427606)
    EditText codeInput;
    @ViewInject(2131427608)
    EditText passwordInput;
    @ViewInject(2131427609)
    TextView submitButton;
    @ViewInject(2131427441)
    RelativeLayout backButton;

    /**
     * Eleven digits starting with 13, 14, 15, 17 or 18; "13812345678" matches, while "16612345678"
     * and the 10-digit "1381234567" do not.
     */
    public final String phoneRegex = "^(13|15|17|18|14)[0-9]{9}$";

    private void bindListeners() {
        submitButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * The phone is re-read and trimmed for each check, so surrounding spaces never reach the
     * request.
     */
    private void requestCode() {
        if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
            ToastUtil.show("手机号不能为空");
        } else if (!phoneInput.getText().toString().trim().matches(phoneRegex)) {
            ToastUtil.show("手机号格式不正确");
        } else {
            ApiManager.getInstance().getApi().sendValidationCode(phoneInput.getText().toString().trim(),
                new ForgotPasswordCodeCallback(this));
        }
    }

    /**
     * Sends nothing unless validateInput passes. All three values are trimmed, including the new
     * password, so leading or trailing spaces are dropped from it.
     */
    private void resetPassword() {
        if (validateInput()) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("userMobile", phoneInput.getText().toString().trim());
            params.put("newPassword", passwordInput.getText().toString().trim());
            params.put("validation", codeInput.getText().toString().trim());

            ApiManager.getInstance().getApi().resetPassword(params, new ForgotPasswordResetCallback(this));
        }
    }

    /**
     * Checks stop at the first failure, in the order phone empty, phone format, password, code,
     * and show one toast; it returns true only when all of them pass.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
            ToastUtil.show("手机号不能为空");
        } else if (!phoneInput.getText().toString().trim().matches(phoneRegex)) {
            ToastUtil.show("手机号格式不正确");
        } else if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
            ToastUtil.show("密码不能为空");
        } else if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
            ToastUtil.show("验证码不能为空");
        } else {
            return true;
        }

        return false;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131427607:
                requestCode();
                break;
            case 2131427609:
                resetPassword();
                break;
            case 2131427441:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903090);
        ViewUtils.inject(this);

        bindListeners();
    }
}
