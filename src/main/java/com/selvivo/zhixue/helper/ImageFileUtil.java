/*
 * Picks a location for a new image file and writes bitmaps to a given path. getCacheFile prefers
 * the external storage root when media is mounted and write permission is granted, and otherwise
 * uses the app's internal cache directory.
 */
package com.selvivo.zhixue.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileUtil {
    /**
     * Returns a File named from the current millisecond count plus ".jpg" without creating it, so
     * two calls in the same millisecond get the same name.
     */
    public static File getCacheFile(Context context) {
        File appCacheDir = null;
        String fileName = System.currentTimeMillis() + ".jpg";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && hasStoragePermission(context)) {
            appCacheDir = new File(Environment.getExternalStorageDirectory() + "");
            if (!appCacheDir.exists()) {
                // If the external root is missing and cannot be created, this returns null rather
                // than falling back to internal storage.
                if (!appCacheDir.mkdirs()) {
                    com.nostra13.universalimageloader.utils.L.w("Unable to create external cache directory");
                    return null;
                }
                // The .nomedia marker is attempted only when this call created the directory;
                // failing to create it is logged and ignored.
                try {
                    new File(appCacheDir, ".nomedia").createNewFile();
                } catch (IOException e) {
                    com.nostra13.universalimageloader.utils.L.i("Can't create \".nomedia\" file in application external cache directory");
                }
            }
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }

        if (!appCacheDir.exists()) {
            appCacheDir.mkdir();
        }

        File file = new File(appCacheDir, fileName);

        return file;
    }

    public static void saveBitmap(String fileName, Bitmap bitmap) throws Exception {
        FileOutputStream out = new FileOutputStream(fileName);
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.flush();
        out.close();
    }

    private static boolean hasStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
