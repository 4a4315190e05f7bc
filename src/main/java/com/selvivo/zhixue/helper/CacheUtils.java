/*
 * Measures and clears the app's cached files. getCacheSize adds up the recursive byte sizes of two
 * folders, the disk cache folder chosen by getDiskCacheDir and an image-loader cache folder, and
 * formats the total in megabytes. getDiskCacheDir prefers a folder on external storage when it is
 * mounted and write permission is granted, and otherwise uses the app's internal cache folder.
 * clearCacheAsync hands the context and handler to a ClearCacheTask on a new thread, while
 * deleteFolder empties a folder recursively but keeps the folder itself.
 */
package com.selvivo.zhixue.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 清理缓存管理类
 */
public class CacheUtils {
    /**
     * 取出指定文件夹的大小
     */
    public static long getFolderSize(File file) {
        // Returns 0 for null or non-directory input. For each subfolder it adds the directory
        // entry's own length and then recurses, so nested folders are counted at every level.
        long size = 0;
        if (file != null && file.isDirectory()) {
            File[] fileList = file.listFiles();
            for (File file2 : fileList) {
                if (file2.isFile()) {
                    size = size + file2.length();
                } else if (file2.isDirectory()) {
                    size = size + file2.length();
                    size = size + getFolderSize(file2);
                }
            }
        }
        return size;
    }

    /**
     * 计算缓存大小
     */
    public static String getCacheSize(Context context) {
        File dir = StorageUtils.getOwnCacheDirectory(context, "imageloader/Cache");
        return formatCacheSize(CacheUtils.getDiskCacheDir(context), dir);
    }

    private static String formatCacheSize(File externalCacheDir, File internalCacheDir) {
        DecimalFormat df = new DecimalFormat("0.0");
        double fileSize = 0;
        fileSize += getFolderSize(externalCacheDir);
        fileSize += getFolderSize(internalCacheDir);
        // Bytes to megabytes: 3,145,728 bytes / 1,048,576 = 3.0, formatted with one decimal as
        // "3.0 M".
        fileSize = fileSize / (1024 * 1024);
        return df.format(fileSize) + " M";
    }

    /**
     * 异步任务清除缓存
     */
    public static void clearCacheAsync(Context context, Handler handler) {
        new Thread(new ClearCacheTask(context, handler)).start();
    }

    /**
     * 取出缓存路径
     */
    public static File getDiskCacheDir(Context context) {
        File appCacheDir = null;
        // Both checks must pass, mounted storage and granted write permission, or the external
        // folder is skipped.
        if ("mounted".equals(Environment.getExternalStorageState()) && hasExternalStoragePermission(context)) {
            appCacheDir = new File(Environment.getExternalStorageDirectory() + "/Zhixue/");
            if (!appCacheDir.exists()) {
                if (!appCacheDir.mkdirs()) {
                    L.w("Unable to create external cache directory");
                    // When the external folder cannot be created this returns null instead of
                    // falling back to the internal cache.
                    return null;
                }
                try {
                    // A .nomedia file makes media scanners skip this folder; failing to create it
                    // is only logged.
                    new File(appCacheDir, ".nomedia").createNewFile();
                } catch (IOException e) {
                    L.i("Can't create \".nomedia\" file in application external cache directory");
                }
            }
        }
        // Reached when storage is not mounted or the permission is missing.
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (!appCacheDir.exists()) {
            appCacheDir.mkdir();
        }
        return appCacheDir;
    }

    /**
     * 清空文件夹内容
     */
    public static void deleteFolder(File file) throws Exception {
        // Only the contents are removed. Subfolders are emptied before their own delete because
        // File.delete cannot remove a non-empty directory.
        if (file != null && file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (null != files) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        deleteFolder(files[i]);
                        files[i].delete();
                    } else {
                        files[i].delete();
                    }
                }
            }
        }
    }

    /**
     * Delegates to the ImageLoader singleton, which clears its own disk cache.
     */
    static void clearImageCache(Context context) {
        ImageLoader.getInstance().clearDiskCache();
    }

    private static boolean hasExternalStoragePermission(Context context) {
        // checkCallingOrSelfPermission grants if either the app itself or an IPC caller holds the
        // permission.
        int perm = context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        return perm == PackageManager.PERMISSION_GRANTED;
    }
}
