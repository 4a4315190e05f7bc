/*
 * Secondary settings screen. It shows the app version, opens the FAQ page in WebViewActivity,
 * opens the app's store listing, and handles the back button, with every click routed through one
 * onClick switch on the view id.
 */
package com.selvivo.zhixue.ui.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.ui.WebViewActivity;
import com.selvivo.zhixue.view.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class NewSecondSettingsActivity extends NoBarBaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.go_back_layout)
	RelativeLayout backLayout;

	@ViewInject(R.id.rate_layout)
	LinearLayout rateLayout;

	@ViewInject(R.id.faq_layout)
	LinearLayout faqLayout;

	@ViewInject(R.id.version_text)
	TextView versionText;

	private void initViews() {
		rateLayout.setOnClickListener(this);
		faqLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		// Shows the version as name(code), for example "1.2" and 12 give "1.2(12)". Either part is
		// empty if the package lookup fails.
		versionText.setText("当前版本：" + getVersionName() + "(" + getVersionCode()
				+ ")");
	}

	/**
	 * Reads versionName for this app's own package and returns an empty string if the lookup
	 * throws NameNotFoundException.
	 */
	public String getVersionName() {
		String versionName = "";
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public String getVersionCode() {
		String versionCode = "";
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			// Appending the int to "" turns it into text, so a versionCode of 12 becomes "12". On
			// failure the result stays "".
			versionCode += info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.faq_layout:
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("url", "http://www.tutorapp.example/faq/FAQ.html");
			startActivity(intent);
			break;
		case R.id.rate_layout:
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (intent.resolveActivity(getPackageManager()) != null) {
				startActivity(intent);
			} else {
				ToastUtil.show("亲，请先安装任一款应用市场！");
			}
			break;
		case R.id.go_back_layout:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_second_settings);
		// Injection fills the @ViewInject fields. It must run before initViews, which calls
		// methods on those fields.
		ViewUtils.inject(this);
		initViews();
	}
}
