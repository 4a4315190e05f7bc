/*
 * Receives the recording length in seconds and the recorded file's path.
 */
package com.selvivo.zhixue.view;

//按钮录音完成的监听回调接口
public interface RecordCallback {
	void onRecorded(float seconds, String filePath);
}
