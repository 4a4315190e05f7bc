/*
 * Button for press-and-hold voice recording through a VoiceRecorder. onTouchEvent tracks how far
 * the finger slides up to switch between recording and release-to-cancel. On release it either
 * stops the clip and reports it to the RecordCallback, or discards it, or discards it with a toast
 * when recording never started or lasted under 0.6 s. Prompts go to the TextView given through
 * setTextView.
 */
package com.selvivo.zhixue.view;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;

import com.selvivo.zhixue.helper.CacheUtils;
import com.selvivo.zhixue.helper.DensityUtil;
import com.selvivo.zhixue.helper.RecordStartListener;
import com.selvivo.zhixue.helper.VoiceRecorder;

public class AudioRecorderButton extends Button implements RecordStartListener {
    float recordSeconds;
    boolean hasStarted;
    boolean ignoreTouch;
    boolean touchDown;
    int state = 1;
    private TextView hintView;
    private float startY;
    /**
     * This field is static, so every instance shares the value last set by an attribute-set
     * constructor; it stays at 50 raw pixels until then.
     */
    private static int slideDistance = 50;
    Runnable longPressRunnable = new RecordTimerTask(this);
    boolean isLongPressed = false;
    RecordCallback finishListener;
    Handler handler = new RecordHandler(this);
    VoiceRecorder recorder;
    Vibrator vibrator;

    public AudioRecorderButton(Context context) {
        super(context);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        slideDistance = DensityUtil.dpToPx(context, 50);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        Environment.getExternalStorageState();
        recorder = VoiceRecorder.getInstance(CacheUtils.getDiskCacheDir(context).getAbsolutePath());
        recorder.setListener(this);
        this.setOnLongClickListener(new RecordLongClickListener(this, context));
    }

    // 1: idle, 2: recording, 3: release to cancel
    final void setState(final int stateIndex) {
        // The text only changes on a real transition, and hintView must already be set through
        // setTextView, because it is used without a null check.
        if (state != stateIndex) {
            state = stateIndex;
            switch (stateIndex) {
                case 1:
                    hintView.setText("按住说话");
                    break;
                case 2:
                    hintView.setText("正在录音");
                    break;
                case 3:
                    hintView.setText("松手取消");
                    break;
                default:
                    break;
            }
        }
    }

    final void resetState() {
        hasStarted = false;
        touchDown = false;
        recordSeconds = 0;
        // If state is already 1, setState leaves the hint text unchanged.
        setState(1);
    }

    @Override
    public void onStart() {
        handler.sendEmptyMessage(0x110);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (hasStarted) {
                    // Y grows downward, so this measures how far the finger moved up. With startY
                    // 800 and slideDistance 150, y 600 gives 200 and state 3, while y 700 gives
                    // 100 and state 2.
                    if (startY - event.getY() > slideDistance) {
                        setState(3);
                    } else {
                        setState(2);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // One flagged release goes straight to the base class; the flag is cleared without
                // touching the recorder or resetting state.
                if (ignoreTouch) {
                    ignoreTouch = false;
                    return super.onTouchEvent(event);
                }
                if (!touchDown) {
                    resetState();
                    return super.onTouchEvent(event);
                }
                // Examples: 0.5 s shows the too-short toast and cancels; 2 s in state 2 stops and
                // reports 2 with the output path; 2 s in state 3 discards the clip.
                if (hasStarted && recordSeconds >= 0.6f) {
                    if (state == 2) {
                        recorder.stop();
                        if (finishListener != null) {
                            finishListener.onRecorded(recordSeconds, recorder.getOutputPath());
                        }
                    } else if (state == 3) {
                        recorder.cancel();
                    }
                } else {
                    if (!hasStarted) {
                        ToastUtil.show("录音失败");
                    } else {
                        ToastUtil.show("录音时间太短");
                    }
                    recorder.cancel();
                }

                this.resetState();
                break;
            case MotionEvent.ACTION_CANCEL:
                ignoreTouch = false;
                recorder.cancel();
                this.resetState();
                break;
            default:
                break;
        }
        // Every branch ends in super.onTouchEvent, so the base View still sees the press and can
        // fire the long-click listener set in the constructor.
        return super.onTouchEvent(event);
    }

    public void setAudioFinishRecorderListener(RecordCallback listener) {
        finishListener = listener;
    }

    public void setTextView(TextView textView) {
        hintView = textView;
    }
}
