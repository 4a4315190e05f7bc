/*
 * Shows a teacher's payout account and balance. Each onResume reloads LoginInfo from LoginManager,
 * writes the account text, then requests the balance with an IncomeCallback built on this
 * activity. Tapping the account row opens NewIncomeAccountActivity for a result. On return,
 * onActivityResult rewrites the account text from the LoginInfo cached by the last refresh.
 */
package com.selvivo.zhixue.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.LoginManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class NewMyIncomeActivity extends NoBarBaseActivity implements View.OnClickListener {
    @ViewInject(R.id.backButton)
    RelativeLayout backButton;

    @ViewInject(R.id.accountLayout)
    LinearLayout accountLayout;
    @ViewInject(R.id.accountView)
    TextView accountView;
    @ViewInject(R.id.incomeView)
    TextView incomeView;

    private LoginInfo loginInfo;

    /**
     * Ties the account screen's result to the matching case in onActivityResult.
     */
    private final int accountRequestCode = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.newmy_income_activity);
        ViewUtils.inject(this);

        backButton.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
    }

    /**
     * 刷新帐号信息
     */
    private void refreshAccountInfo() {
        loginInfo = LoginManager.getInstance().getLoginInfo();
        if (loginInfo != null) {

            // Prefers the Alipay value, then the bank number, then 未设置. A non-null but empty
            // Alipay value is still chosen.
            if (loginInfo.getTeacher().getTeachAlipay() != null) {
                accountView.setText(loginInfo.getTeacher().getTeachAlipay());
            } else if (loginInfo.getTeacher().getBankNumber() != null) {
                accountView.setText(loginInfo.getTeacher().getBankNumber());
            } else {
                accountView.setText("未设置");
            }
        }
        loadIncome();
    }

    /**
     * 获取当前的总金额
     */
    private void loadIncome() {
        // Reads the user id from the loginInfo field set by refreshAccountInfo, so it must run
        // after that assignment.
        ApiManager.getInstance().getApi().getTeacherBalance(loginInfo.getUser().getUserId() + "", new IncomeCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored, so any return from the account screen re-renders from
        // the cached loginInfo rather than a fresh lookup. Android calls onResume after this,
        // which refreshes again.
        switch (requestCode) {
            case accountRequestCode:
                if (loginInfo != null) {
                    if (loginInfo.getTeacher().getTeachAlipay() != null) {
                        accountView.setText(loginInfo.getTeacher().getTeachAlipay());
                    } else if (loginInfo.getTeacher().getBankNumber() != null) {
                        accountView.setText(loginInfo.getTeacher().getBankNumber());
                    } else {
                        accountView.setText("未设置");
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        // The refresh runs before super.onResume on every resume, including the first one after
        // onCreate.
        refreshAccountInfo();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.accountLayout:
                Intent i = new Intent(NewMyIncomeActivity.this, NewIncomeAccountActivity.class);
                startActivityForResult(i, accountRequestCode);
                break;
        }
    }
}
