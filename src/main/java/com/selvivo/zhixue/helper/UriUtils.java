/*
 * Resolves a content Uri to a file path by querying the media DATA column through the content
 * resolver.
 */
package com.selvivo.zhixue.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 获取uri对应文件的绝对路径
 */
public class UriUtils {
    public static String getPathFromUri(Context context, Uri uri) {
        String path = null;
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        try {
            // Returns null when the query gives no cursor or no rows; the finally block closes the
            // cursor on every path.
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                path = cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return path;
    }

}
