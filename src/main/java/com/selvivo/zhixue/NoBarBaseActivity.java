package com.selvivo.zhixue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.umeng.analytics.MobclickAgent;

/**
 * Base of the app's screens: a support-library activity without a title bar, whose visits are
 * counted by the analytics agent.
 */
public class NoBarBaseActivity extends AppCompatActivity {
	/** This screen, for the code that passes it on as its context. */
	public Activity activity = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
