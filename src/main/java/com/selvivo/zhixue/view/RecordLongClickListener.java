/*
 * Long-press handler for an AudioRecorderButton: it marks the button as pressed, starts its
 * recorder and logs a "RECORD" statistics event.
 */
package com.selvivo.zhixue.view;

import android.content.Context;
import android.view.View;

import com.selvivo.zhixue.helper.EventStatistics;

class RecordLongClickListener implements View.OnLongClickListener {

    final AudioRecorderButton button;
    final Context context;

    RecordLongClickListener(AudioRecorderButton button, Context context) {
        this.button = button;
        this.context = context;
    }

    @Override
    public boolean onLongClick(View v) {
        button.touchDown = true;
        button.recorder.start();
        EventStatistics.onEvent(context, "RECORD", "开始录音");
        // Returning false reports the long click as not consumed.
        return false;
    }
}
