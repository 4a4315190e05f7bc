/*
 * Enables saving only after PhotoViewDialog's image has loaded: completion gives the dialog's
 * title view a SaveImageClickListener holding this listener and the bitmap, while start, failure
 * and cancel do nothing.
 */
package com.selvivo.zhixue.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PhotoLoadListener implements ImageLoadingListener {

    final PhotoViewDialog dialog;

    /**
     * URL given at construction; SaveImageClickListener reads this field, not the url argument of
     * the callbacks.
     */
    final String url;

    PhotoLoadListener(PhotoViewDialog dialog, String url) {
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void onLoadingStarted(String url, View view) {

    }

    @Override
    public void onLoadingComplete(String url, View view, Bitmap image) {
        dialog.titleView.setOnClickListener(new SaveImageClickListener(this, image));
    }

    @Override
    public void onLoadingFailed(String url, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingCancelled(String url, View view) {

    }
    
}
