/*
 * Main settings screen. One onClick switch routes each row to its action: a logout dialog, a
 * service-phone dialog, the secondary settings screen, an invite-code request, an update check,
 * password reset, or cache clearing. Dialog buttons, network replies and update results are
 * handled by small listener classes that hold this activity. Cache clearing reports back through a
 * SettingsHandler created in onCreate, which updates cacheSizeText.
 */
package com.selvivo.zhixue.ui.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.helper.CacheUtils;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.ui.user.NewResetPasswordActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.update.UmengUpdateAgent;

public class NewSettingsActivity extends NoBarBaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.go_back_layout)
	private RelativeLayout backLayout;

	@ViewInject(R.id.invite_layout)
	private LinearLayout inviteLayout;

	@ViewInject(R.id.settings_layout)
	private LinearLayout settingsLayout;

	@ViewInject(R.id.service_layout)
	private LinearLayout serviceLayout;

	@ViewInject(R.id.update_layout)
	private LinearLayout updateLayout;

	@ViewInject(R.id.reset_password_layout)
	private LinearLayout resetPasswordLayout;

	@ViewInject(R.id.clear_cache_layout)
	private LinearLayout clearCacheLayout;

	@ViewInject(R.id.logout_button)
	private TextView logoutButton;

	@ViewInject(R.id.about_version_text)
	private TextView versionText;

	/**
	 * Package-private so that SettingsHandler can refresh it after the cache is cleared.
	 */
	@ViewInject(R.id.cache_text_view)
	TextView cacheSizeText;

	private void initViews() {
		backLayout.setOnClickListener(this);
		inviteLayout.setOnClickListener(this);
		settingsLayout.setOnClickListener(this);
		serviceLayout.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		resetPasswordLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		versionText.setText(getVersionName());
		// The initial cache size is read once here. After that it is updated only when
		// SettingsHandler handles its cache-cleared message.
		cacheSizeText.setText(CacheUtils.getCacheSize(this));
	}

	private void showServiceDialog() {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
		builder.setMessage("咨询投诉可拨打客服电话:\n400-555-0100");
		builder.setTitle("客服电话");
		builder.setPositiveButton("确认",
				new ServiceDialogConfirmListener(this));
		builder.setNegativeButton("取消", new ServiceDialogCancelListener(this));
		builder.create().show();
	}

	/**
	 * Reads the user id through the login info with no check, so this expects a logged-in session.
	 * The id is concatenated with "" to send it as a string, and InviteCodeCallback handles the
	 * reply.
	 */
	private void requestInviteCode() {
		ApiManager
				.getInstance()
				.getApi()
				.getInviteCode(
						"" + LoginManager.getInstance().getLoginInfo().getUser().getUserId(),
						new InviteCodeCallback(this));
	}

	private void showLogoutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("您确定退出登录吗");
		builder.setPositiveButton("确定", new LogoutConfirmListener(this));
		builder.setNegativeButton("取消", new LogoutDialogCancelListener(this));
		builder.create().show();
	}

	private void checkUpdate() {
		// The listener is registered before the forced check so that the returned status reaches
		// AppUpdateListener.
		UmengUpdateAgent.setUpdateListener(new AppUpdateListener(this));
		UmengUpdateAgent.forceUpdate(this);
	}

	/**
	 * Returns this package's versionName, or an empty string if the lookup throws
	 * NameNotFoundException.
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

	/**
	 * Each instance creates its own handler in onCreate, bound to that instance.
	 */
	private Handler messageHandler;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.logout_button:
			showLogoutDialog();
			break;
		case R.id.service_layout:
			showServiceDialog();
			break;
		case R.id.settings_layout:
			Intent intent = new Intent(this, NewSecondSettingsActivity.class);
			startActivity(intent);
			break;
		case R.id.go_back_layout:
			onBackPressed();
			break;
		case R.id.invite_layout:
			requestInviteCode();
			break;
		case R.id.update_layout:
			checkUpdate();
			break;
		case R.id.reset_password_layout:
			startActivity(new Intent(this, NewResetPasswordActivity.class));
			break;
		case R.id.clear_cache_layout:
			// Passes the activity's handler so that the cache-clearing work can post its
			// completion message back to SettingsHandler.
			CacheUtils.clearCacheAsync(this, messageHandler);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_settings);
		ViewUtils.inject(this);
		initViews();
		// The handler is created after initViews, but before any click can arrive, so clear-cache
		// taps always find it set.
		messageHandler = new SettingsHandler(this);
	}
}
