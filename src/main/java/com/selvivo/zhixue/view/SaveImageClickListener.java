/*
 * Saves the loaded bitmap to the device image gallery through MediaStore via the dialog's activity
 * content resolver, with a toast for the result. A URL ending in /photo.jpg gives zhixuephoto.jpg;
 * with no slash, lastIndexOf is -1, so the whole URL follows the prefix.
 */
package com.selvivo.zhixue.view;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

class SaveImageClickListener implements View.OnClickListener {

    final PhotoLoadListener outer;

    final Bitmap bitmap;

    SaveImageClickListener(PhotoLoadListener outer, Bitmap bitmap) {
        this.outer = outer;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View v) {
        // The title is "zhixue" plus the file name after the URL's last slash.
        String saved = MediaStore.Images.Media.insertImage(outer.dialog.getActivity().getContentResolver(), bitmap,
                "zhixue" + outer.url.substring(outer.url.lastIndexOf("/") + 1), "");
        // insertImage returns null when the insert fails.
        if (saved == null) {
            ToastUtil.show("图片保存失败");
            return;
        }
        ToastUtil.show("图片已保存到本地系统相册");
    }
    
}
