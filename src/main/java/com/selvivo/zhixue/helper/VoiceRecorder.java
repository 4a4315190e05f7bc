/*
 * Records microphone audio as AAC in MPEG-4 files with unique names inside one directory, through
 * a lazily created singleton. start picks a new output path, releases any previous recorder,
 * configures and starts a MediaRecorder, then notifies the RecordStartListener. stop ends and
 * releases the recorder and keeps the file, while cancel stops and deletes it. getOutputPath
 * returns the file chosen by the latest start.
 */
package com.selvivo.zhixue.helper;

import android.media.MediaRecorder;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * 声音录制类
 */
public class VoiceRecorder {
    private static VoiceRecorder instance;
    private MediaRecorder recorder;
    private String directory; // 目录地址
    private String outputPath;
    private boolean recording;
    public RecordStartListener listener;

    private VoiceRecorder(String directory) {
        this.directory = directory;
    }

    /**
     * Double-checked creation: the directory given on the first call fixes the singleton's
     * directory, and later dirPath arguments are ignored.
     */
    public static VoiceRecorder getInstance(String dirPath) {
        if (instance == null) {
            synchronized (VoiceRecorder.class) {
                if (instance == null) {
                    instance = new VoiceRecorder(dirPath);
                }
            }
        }
        return instance;
    }

    private String generateFileName() {
        // A random UUID followed by the current millisecond time, giving names of the form uuid
        // plus millis plus ".m4a".
        String uuid = UUID.randomUUID().toString() + System.currentTimeMillis();
        return uuid + ".m4a";
    }

    public void start() {
        try {
            // Reset first so a failed start leaves recording false.
            recording = false;
            File dir = new File(directory);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String fileName = generateFileName();

            File file = new File(dir, fileName);
            // outputPath is set before recording begins, so it names the intended file even if
            // prepare or start fails.
            this.outputPath = file.getAbsolutePath();

            // Releases any recorder left from an earlier call before a new one is made.
            stop();
            recorder = new MediaRecorder();
            recorder.setOutputFile(file.getAbsolutePath());
            // Source, then format, then encoder, then prepare before start: MediaRecorder throws
            // IllegalStateException when these steps come out of order.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.prepare();
            recorder.start();
            recording = true;
            if(listener!=null){
                listener.onStart();
            }
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            // On failure the half-built recorder is released so a later stop finds nothing to
            // release.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
        }
    }

    public void setListener(RecordStartListener listener) {
        this.listener = listener;
    }

    public void stop() {
        try {
            // Any exception from stop, including the one thrown when recorder is null, is
            // swallowed so the release below still runs.
            recorder.stop();
        } catch (Exception e) {
        }
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    public void cancel() {
        stop();
        // Deletes the file of the last start and forgets its path, so getOutputPath then returns
        // null.
        if (!TextUtils.isEmpty(outputPath)) {
            new File(outputPath).delete();
            outputPath = null;
        }
    }

    public String getOutputPath() {
        return this.outputPath;
    }
}
