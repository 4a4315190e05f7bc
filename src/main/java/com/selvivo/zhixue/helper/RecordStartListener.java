/*
 * Callback that VoiceRecorder invokes once recording has actually started.
 */
package com.selvivo.zhixue.helper;

public interface RecordStartListener {
    /**
     * 录制开始回调
     */
    void onStart();
}
