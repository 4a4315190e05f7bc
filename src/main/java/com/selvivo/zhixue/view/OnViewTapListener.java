package com.selvivo.zhixue.view;

import android.view.View;

/**
 * Callback when the view is tapped.
 */
public interface OnViewTapListener {

	/**
	 * @param view - View the user tapped.
	 * @param x    - horizontal tap position.
	 * @param y    - vertical tap position.
	 */
	void onViewTap(View view, float x, float y);
}
