/*
 * Edits where a teacher's income is paid: an Alipay account, a bank card number with its bank
 * name, or both. onCreate prefills the inputs from the logged-in teacher's stored values. submit
 * validates the inputs with the four regex helpers, re-reads the login info, and then either opens
 * the login screen or posts all three values through updateTeacherInfo. Each failed check shows
 * one toast and ends submit early.
 */
package com.selvivo.zhixue.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Edit income account
 */
public class NewIncomeAccountActivity extends NoBarBaseActivity implements View.OnClickListener {

    @ViewInject(2131427553)
    TextView submitButton;

    @ViewInject(2131427441)
    RelativeLayout backButton;

    @ViewInject(2131427555)
    EditText bankCardInput;

    @ViewInject(2131427556)
    EditText bankNameInput;

    @ViewInject(2131427554)
    EditText alipayInput;

    LoginInfo loginInfo;
    
    /**
     * Eleven digits beginning 13, 14, 15, 17 or 18; one of the two accepted Alipay account forms.
     */
    public final String phoneRegex = "^(13|15|17|18|14)[0-9]{9}$";
    public final String emailRegex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
    /**
     * Under matches() the whole text must fit one alternative, so only exactly 16 or exactly 19
     * digits pass; 17 or 18 digits fail.
     */
    public final String bankCardRegex = "^[0-9]{16}|[0-9]{19}$";
    /**
     * Only Chinese characters U+4E00–U+9FA5 pass; any letter, digit or space fails.
     */
    public final String chineseNameRegex = "^[\\u4e00-\\u9fa5]+$";

    /**
     * Card number and bank name must be given together, and either the Alipay account or that pair
     * is required. A card alone or a bank name alone is rejected, nothing at all is rejected, and
     * Alipay alone passes. The format checks run only after this pairing step.
     */
    private void submit() {
        // validateInput
        if (!TextUtils.isEmpty(bankCardInput.getText().toString().trim())) {
            if (TextUtils.isEmpty(bankNameInput.getText().toString().trim())) {
                ToastUtil.show("银行卡号和所在银行必须同时输入");
                return;
            }
        } else if (!TextUtils.isEmpty(bankNameInput.getText().toString().trim())) {
            if (TextUtils.isEmpty(bankCardInput.getText().toString().trim())) {
                ToastUtil.show("银行卡号和所在银行必须同时输入");
                return;
            }
        } else {
            if (TextUtils.isEmpty(alipayInput.getText().toString().trim())) {
                ToastUtil.show("请至少输入支付宝帐号或银行卡号和银行");
                return;
            }
        }

        if (!TextUtils.isEmpty(alipayInput.getText().toString().trim())) {
            if (!isEmail(alipayInput.getText().toString().trim()) &&
                    !isPhoneNumber(alipayInput.getText().toString().trim())) {
                ToastUtil.show("亲，支付宝帐号输入有误，请输入正确的手机号或邮箱~");
                return;
            }
        }

        if (!TextUtils.isEmpty(bankCardInput.getText().toString().trim())) {
            if (!isBankCardNumber(bankCardInput.getText().toString().trim())) {
                ToastUtil.show("亲，请输入正确的银行卡号~");
                return;
            }
        }

        if (!TextUtils.isEmpty(bankNameInput.getText().toString().trim())) {
            if (!isChineseName(bankNameInput.getText().toString().trim())) {
                ToastUtil.show("亲，银行名称只能输入汉字哦~");
                return;
            }
        }

        // Re-read here so that submit uses the login state at tap time rather than the value from
        // onCreate.
        loginInfo = LoginManager.getInstance().getLoginInfo();

        if (loginInfo == null) {
            Intent intent = new Intent(this, NewLoginAndRegistActivity.class);
            intent.putExtra("fromQuestion", true);
            startActivity(intent);
        } else {
            // Blank fields are still sent as empty strings; for example, an Alipay-only submit
            // posts bankNumber and bank as "".
            Map<String, String> params = new HashMap<>();
            params.put("method", "toTeacher");
            params.put("teachId", loginInfo.getTeacher().getTeachId() + "");
            params.put("teachAlipay", alipayInput.getText().toString().trim());
            params.put("bankNumber", bankCardInput.getText().toString().trim());
            params.put("bank", bankNameInput.getText().toString().trim());

            ApiManager.getInstance().getApi().updateTeacherInfo(params, new IncomeAccountSaveCallback(this));
        }
    }

    /**
     * Each helper compiles its pattern on every call and requires the whole string to match.
     */
    public boolean isPhoneNumber(String phone) {
        Pattern pattern = Pattern.compile(phoneRegex);
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }

    public boolean isEmail(String email) {
        Pattern pattern = Pattern.compile(emailRegex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public boolean isBankCardNumber(String bankCardNumber) {
        Pattern pattern = Pattern.compile(bankCardRegex);
        Matcher matcher = pattern.matcher(bankCardNumber);
        return matcher.matches();
    }

    public boolean isChineseName(String name) {
        Pattern pattern = Pattern.compile(chineseNameRegex);
        return pattern.matcher(name).matches();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131427553:
                submit();
                break;
            case 2131427441:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130903081);
        ViewUtils.inject(this);

        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Prefill is skipped entirely when nobody is logged in, and each field is set only if its
        // stored value is non-empty.
        loginInfo = LoginManager.getInstance().getLoginInfo();
        if (loginInfo != null) {
            if (!TextUtils.isEmpty(loginInfo.getTeacher().getTeachAlipay())) {
                alipayInput.setText(loginInfo.getTeacher().getTeachAlipay());
            }
            if (!TextUtils.isEmpty(loginInfo.getTeacher().getBank())) {
                bankNameInput.setText(loginInfo.getTeacher().getBank());
            }
            if (!TextUtils.isEmpty(loginInfo.getTeacher().getBankNumber())) {
                bankCardInput.setText(loginInfo.getTeacher().getBankNumber());
            }
        }
    }
}
