/*
 * Collects free-text feedback and posts it to the server together with the current user id and a
 * short device description. onCreate wires the back and submit clicks to onClick, attaches a
 * watcher to the input and builds deviceInfo from Build fields. onClick sends the trimmed text
 * through submitFeedback, and FeedbackCallback handles the reply.
 */
package com.selvivo.zhixue.ui.user;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class NewFeedBackActivity extends NoBarBaseActivity implements View.OnClickListener {
    @ViewInject(2131427441)
    private RelativeLayout backButton;
    @ViewInject(2131427545)
    private TextView submitButton;
    @ViewInject(2131427546)
    private EditText feedbackInput;
    
    /**
     * Built once in onCreate and sent with every submission.
     */
    private String deviceInfo;

    int maxLength = 500;
    @ViewInject(2131427547)
    TextView tipText;
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131427441:
                onBackPressed();
                break;
            case 2131427545:
                // Whitespace-only input trims to empty and is rejected with a toast before any
                // request is made.
                String content = feedbackInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请填写您的反馈内容");
                    break;
                }
                // The user id is fetched from LoginManager at tap time rather than cached in a
                // field.
                ApiManager.getInstance().getApi().submitFeedback(
                        LoginManager.getInstance().getLoginInfo().getUser().getUserId() + "",
                        content, deviceInfo, new FeedbackCallback(this));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903079);
        ViewUtils.inject(this);

        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        
        feedbackInput.addTextChangedListener(new FeedbackInputWatcher(this));
        
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        
        // Each non-empty part is appended in order. With values M, X1 and 9 the result is
        // "Manufacturer: M, Model: X1, Release: 9", and an empty release leaves a trailing ", ".
        StringBuilder deviceBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(manufacturer)) {
            deviceBuilder.append("Manufacturer: " + manufacturer + ", ");
        }
        if (!TextUtils.isEmpty(model)) {
            deviceBuilder.append("Model: " + model + ", ");
        }
        if (!TextUtils.isEmpty(release)) {
            deviceBuilder.append("Release: " + release);
        }
        deviceInfo = deviceBuilder.toString();
    }
}
