/*
 * Positive button of the delete dialog: it removes the picture at the owner's position from
 * picFiles, shows the pick-photo button again, redraws the thumbnails and closes the dialog.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.content.DialogInterface;
import android.view.View;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final DeleteCommentClickListener owner;

    DeleteConfirmListener(DeleteCommentClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.picFiles.remove(owner.position);
        // Removing a picture frees a slot, so a hidden pick button is made visible again.
        if(owner.activity.pickPhotoButton.getVisibility() == View.GONE){
            owner.activity.pickPhotoButton.setVisibility(View.VISIBLE);
        }
        owner.activity.refreshPicViews();
        dialog.dismiss();
    }
}
