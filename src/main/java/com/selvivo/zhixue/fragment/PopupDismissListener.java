/*
 * Hides QuestionFragment's mask view whenever the popup it is attached to closes, including
 * through an outside tap.
 */
package com.selvivo.zhixue.fragment;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final QuestionFragment fragment;

	PopupDismissListener(QuestionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		fragment.maskView.setVisibility(View.GONE);
	}
}
