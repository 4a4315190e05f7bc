/*
 * A dialog button handler on NewPersonalAuthActivity that opens CutImageActivity for the image at
 * imagePath and expects the crop result back under request code 6. With a null imagePath the click
 * does nothing.
 */
package com.selvivo.zhixue.ui.user;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import com.selvivo.zhixue.ui.CutImageActivity;

/**
 * 图片裁剪监听器
 *
 */
class PersonalAuthCropListener implements OnClickListener {

	final NewPersonalAuthActivity activity;

	PersonalAuthCropListener(NewPersonalAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.imagePath != null) {
			Intent cropIntent = new Intent(activity, CutImageActivity.class);
			cropIntent.putExtra("imgpath", activity.imagePath);
			// These are the same two extras the avatar crop listener passes.
			cropIntent.putExtra("isanswer", true);
			// The crop result returns to this activity under request code 6, the back side.
			activity.startActivityForResult(cropIntent, 6);
		}
	}

}
