/*
 * Shows short toasts in two ways. The static show(String) makes a plain text toast from the
 * BaseApplication instance, so it needs no activity. makeToast stacks the icon above the label in
 * a centred vertical layout, sets that layout as a new Toast's view, and wraps that one Toast.
 */
package com.selvivo.zhixue.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvivo.zhixue.BaseApplication;

/**
 * Short toasts: plain text from anywhere in the app, or an icon above a text.
 */
public class ToastUtil {
	private final Toast toast;

	private ToastUtil(Toast toast) {
		this.toast = toast;
	}

	public static void show(String text) {
		Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
	}

	public static ToastUtil makeToast(Context context, int iconRes, String text, int duration) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		ImageView icon = new ImageView(context);
		icon.setImageResource(iconRes);
		TextView label = new TextView(context);
		label.setText(text);
		layout.addView(icon);
		layout.addView(label);
		Toast toast = new Toast(context);
		toast.setView(layout);
		toast.setDuration(duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// show and cancel act on this same Toast, so a caller can dismiss the toast it showed.
		return new ToastUtil(toast);
	}

	public void show() {
		toast.show();
	}

	public void cancel() {
		toast.cancel();
	}
}
