/*
 * Reports whether the device's audio is currently in a phone or VoIP call, through one lazily
 * created instance that holds no state of its own.
 */
package com.selvivo.zhixue;

import android.content.Context;
import android.media.AudioManager;

/**
 * 应用状态管理
 */
public class AppManager {

    private static AppManager instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * True while the device's audio is in a phone or VoIP call.
     */
    public boolean isCalling() {
        // Relies on BaseApplication.onCreate having already stored the application instance;
        // before that, getInstance returns null.
        AudioManager audioManager = (AudioManager) BaseApplication.getInstance()
                .getSystemService(Context.AUDIO_SERVICE);
        int mode = audioManager.getMode();
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
    }
}
