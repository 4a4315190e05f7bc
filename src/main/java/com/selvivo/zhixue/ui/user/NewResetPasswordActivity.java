/*
 * Screen where the logged-in user changes their password. In onCreate it sets the layout, fills
 * the annotated view fields through xUtils injection, and then binds clicks to the activity
 * itself. onClick routes by view id: submit runs checkInput, and only if every check passes does
 * it send the user id and the old and new passwords through updatePassword, with the reply going
 * to ResetPasswordCallback. The back layout calls onBackPressed.
 */
package com.selvivo.zhixue.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.ToastUtil;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;

/**
 * 重置密码
 */
public class NewResetPasswordActivity extends NoBarBaseActivity implements View.OnClickListener {

    @ViewInject(R.id.input_old_password)
    EditText oldPasswordInput;

    @ViewInject(R.id.input_new_password)
    EditText newPasswordInput;

    @ViewInject(R.id.input_password_confirm)
    EditText confirmPasswordInput;

    @ViewInject(R.id.activity_password_submit)
    TextView submitButton;

    @ViewInject(R.id.reset_password_back_layout)
    RelativeLayout backButton;

    /**
     * 为View设置监听器
     */
    private void bindClickListeners() {
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * 提交重置密码请求
     */
    private void submitPasswordChange() {
        if (checkInput()) {
            HashMap<String, String> map = new HashMap<>();
            // A logged-in user is required, because the login info and its user are read directly.
            // The numeric id is turned into a String for the request map.
            map.put("userId", "" + LoginManager.getInstance().getLoginInfo().getUser().getUserId());
            map.put("oldPasswd", oldPasswordInput.getText().toString().trim());
            // The confirmation field is sent as the new password. checkInput has already made sure
            // it equals the new-password field after trimming, so either field would give the same
            // value.
            map.put("newPasswd", confirmPasswordInput.getText().toString().trim());
            ApiManager.getInstance().getApi().updatePassword(map, new ResetPasswordCallback(this));
        }
    }

    /**
     * 检查用户输入的密码
     */
    private boolean checkInput() {
        // The checks run in a fixed order and stop at the first one that fails, so only one toast
        // appears. Order: every field non-empty, then each at least 6 characters, then each at
        // most 16, then new and confirm must match. All checks use trimmed text, so " abc123 "
        // counts as 6 characters and passes the minimum.
        if (TextUtils.isEmpty(oldPasswordInput.getText().toString().trim())) {
            ToastUtil.show("旧密码不能为空");
        } else if (TextUtils.isEmpty(newPasswordInput.getText().toString().trim())) {
            ToastUtil.show("新密码不能为空");
        } else if (TextUtils.isEmpty(confirmPasswordInput.getText().toString().trim())) {
            ToastUtil.show("新密码验证不能为空");
        } else if (oldPasswordInput.getText().toString().trim().length() < 6) {
            ToastUtil.show("老密码不能少于6位");
        } else if (newPasswordInput.getText().toString().trim().length() < 6) {
            ToastUtil.show("新密码不能少于6位");
        } else if (confirmPasswordInput.getText().toString().trim().length() < 6) {
            ToastUtil.show("新密码验证不能少于6位");
        } else if (oldPasswordInput.getText().toString().trim().length() > 16) {
            ToastUtil.show("老密码不能大于16位");
        } else if (newPasswordInput.getText().toString().trim().length() > 16) {
            ToastUtil.show("新密码不能大于16位");
        } else if (confirmPasswordInput.getText().toString().trim().length() > 16) {
            ToastUtil.show("新密码验证不能大于16位");
        } else {
            // Only this branch returns true. Every earlier failure falls through to return false,
            // and no request is sent.
            if (newPasswordInput.getText().toString().trim().equals(confirmPasswordInput.getText().toString().trim())) {
                return true;
            } else {
                ToastUtil.show("两次密码不一致");
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // The submit and back views share this one listener, so the action is chosen by view id.
        // Any other id is ignored.
        switch (view.getId()) {
            case R.id.activity_password_submit:
                submitPasswordChange();
                break;
            case R.id.reset_password_back_layout:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Injection has to come after setContentView so the annotated views can be found. It also
        // has to come before bindClickListeners, which uses the injected fields.
        com.lidroid.xutils.ViewUtils.inject(this);
        bindClickListeners();
    }
}
