/*
 * Deletes the disk cache folder, clears the image cache, then sends empty message 100 to the given
 * handler to signal that it is done.
 */
package com.selvivo.zhixue.helper;

import android.content.Context;
import android.os.Handler;

import java.io.File;

final class ClearCacheTask implements Runnable {

    final Context context;
    final Handler handler;

    ClearCacheTask(Context ctx, Handler h) {
        context = ctx;
        handler = h;
    }

    @Override
    public void run() {
        // A failure while deleting the folder is only printed, so the image cache is still cleared
        // and message 100 is still sent.
        try {
            File tempDir = CacheUtils.getDiskCacheDir(context);
            CacheUtils.deleteFolder(tempDir);
        } catch (Exception e) {
            e.printStackTrace();
        }

        CacheUtils.clearImageCache(context);
        handler.sendEmptyMessage(100);
    }
}
