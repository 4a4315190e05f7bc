// Stand-in for the Alipay SDK (not served): there is no Alipay to pay with, so every payment ends
// as cancelled by the user (resultStatus 6001), unless a test set the next result.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    static final String CANCELLED = "resultStatus={6001};memo={操作已经取消。};result={}";

    private static String nextResult;

    public PayTask(Activity activity) {
    }

    /** For tests only: the result the next pay(...) returns, once. */
    public static synchronized void setNextResult(String result) {
        nextResult = result;
    }

    public String pay(String payInfo) {
        synchronized (PayTask.class) {
            String result = nextResult != null ? nextResult : CANCELLED;
            nextResult = null;
            return result;
        }
    }
}
