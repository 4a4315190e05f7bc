/*
 * On the dialog button it sends the chosen image at imagePath to CutImageActivity and waits for
 * the crop result under request code 4. A null imagePath makes the click a no-op.
 */
package com.selvivo.zhixue.ui.user;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import com.selvivo.zhixue.ui.CutImageActivity;

/**
 * 头像裁剪点击监听器
 *
 */
class PersonalInfoCropListener implements OnClickListener {

	final NewPersonalInfoActivity activity;

	PersonalInfoCropListener(NewPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.imagePath != null) {
			Intent cropIntent = new Intent(activity, CutImageActivity.class);
			cropIntent.putExtra("imgpath", activity.imagePath);
			cropIntent.putExtra("isanswer", true);
			activity.startActivityForResult(cropIntent, 4);
		}
	}
}
