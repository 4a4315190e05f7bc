/*
 * Closes the given PhotoViewDialog on any tap on the photo; the tap position is ignored.
 */
package com.selvivo.zhixue.view;

import android.view.View;

class PhotoTapDismissListener implements OnPhotoTapListener {

    final PhotoViewDialog dialog;

    PhotoTapDismissListener(PhotoViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        dialog.dismiss();
    }

}
