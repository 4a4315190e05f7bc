/*
 * Counts down on a TextView, showing remaining seconds and blocking clicks until finished, then
 * restoring the prompt text.
 */
package com.selvivo.zhixue.helper;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时类
 */
public class VerifyCodeTimer extends CountDownTimer {
    private TextView textView;

    public VerifyCodeTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        textView.setClickable(true);
        textView.setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates: 59,999 ms left shows "59秒".
        textView.setText(millisUntilFinished / 1000 + "秒");
    }

}
