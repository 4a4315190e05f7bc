package com.selvivo.zhixue.view;

import android.view.View;

/**
 * Callback when the photo is tapped.
 */
public interface OnPhotoTapListener {

	/**
	 * @param view - View the user tapped.
	 * @param x    - horizontal tap position.
	 * @param y    - vertical tap position.
	 */
	void onPhotoTap(View view, float x, float y);
}
