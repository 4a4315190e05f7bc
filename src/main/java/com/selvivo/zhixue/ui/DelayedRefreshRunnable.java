/*
 * Runnable that reloads the question detail through the activity held by a SubmitAnswerCallback;
 * it is posted after a successful answer submit.
 */
package com.selvivo.zhixue.ui;

class DelayedRefreshRunnable implements Runnable {
    final SubmitAnswerCallback callback;

    DelayedRefreshRunnable(SubmitAnswerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    	callback.activity.loadDetail();
    }
}
