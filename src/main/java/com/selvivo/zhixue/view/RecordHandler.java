/*
 * Applies recording events to AudioRecorderButton's fields on the handler's thread: 272 begins
 * timing, 273 forces the recording to end, and 274 gives a one-time warning. RecordTimerTask sends
 * 273 and 274 from its own thread.
 */
package com.selvivo.zhixue.view;

import android.os.Handler;
import android.os.Message;

class RecordHandler extends Handler {

    final AudioRecorderButton button;

    RecordHandler(AudioRecorderButton button) {
        this.button = button;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 272://开始录音
                // Set before longPressRunnable starts, so a loop conditioned on this flag, as in
                // RecordTimerTask, does not exit at once.
                button.hasStarted = true;
                button.setState(2);
                //按下录音后开始震动
                button.vibrator.vibrate(80);
                new Thread(button.longPressRunnable).start();
                break;
            case 273://录音超时
                // Set first so touches arriving after the forced stop are ignored.
                button.ignoreTouch = true;
                ToastUtil.show("录音时间超过60秒，自动停止");
                if (!button.touchDown) {//录音已结束
                    button.resetState();
                } else {
                    // With the finger still down the recording ends here: not started, or under
                    // 0.6 s such as 0.4 s, cancels it; otherwise state 2 stops and delivers it and
                    // state 3 cancels it.
                    if (!button.hasStarted || button.recordSeconds < 0.6f) {//录音时间太短或被迫停止
                        if (!button.hasStarted) {
                            ToastUtil.show("录音失败");
                        } else {
                            ToastUtil.show("录音时间太短");
                        }
                        button.recorder.cancel();
                    } else if (button.state == 2) {
                        button.recorder.stop();
                        if (button.finishListener != null) {
                            button.finishListener.onRecorded(button.recordSeconds, button.recorder.getOutputPath());
                        }
                    } else if (button.state == 3) {
                        button.recorder.cancel();
                    }
                    button.resetState();
                }
                break;
            case 274://提示录音即将自动停止
                // The flag lets only the first 274 message show the warning.
                if (!button.isLongPressed) {
                    ToastUtil.show("录音将在十秒钟后停止并提交");
                    button.isLongPressed = true;
                }
                break;
        }
    }

}
