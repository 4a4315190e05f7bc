/*
 * Runs from AnswerSubmitCallback's delayed post and reloads the answer list of that callback's
 * activity.
 */
package com.selvivo.zhixue.ui;

/**
 * 延迟刷新回答列表
 */
class AnswerSubmitResetRunnable implements Runnable {

    final AnswerSubmitCallback owner;

    AnswerSubmitResetRunnable(AnswerSubmitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadAnswers();
    }
}
