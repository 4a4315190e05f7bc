/*
 * Hosts the main screen: three tab fragments are handed to HomeTabController together with the
 * injected tab group. onCreate also starts several side tasks: a welcome page after a higher
 * version code, a version check with the server, a network location request and, if a user is
 * logged in, LocalDataStore initialization with that user id. A location result flows from
 * onLocationChanged into BaseApplication and then into checkCityChange, which may offer to switch
 * the stored city. Back presses go through exitOnDoubleBack, so the screen closes only on a second
 * press within two seconds.
 */
package com.selvivo.zhixue.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.selvivo.zhixue.BaseApplication;
import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.HomeTabController;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.bean.newbean.CityBean;
import com.selvivo.zhixue.fragment.NewHomeFragment;
import com.selvivo.zhixue.fragment.NewMineFragment;
import com.selvivo.zhixue.fragment.QuestionFragment;
import com.selvivo.zhixue.helper.AppPrefs;
import com.selvivo.zhixue.helper.EventStatistics;
import com.selvivo.zhixue.helper.LocalDataStore;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;
import com.selvivo.zhixue.view.ToastUtil;
import com.easemob.chat.EMChat;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;

import se.emilsjolander.sprinkles.Query;

public class HomeActivity extends NoBarBaseActivity implements View.OnClickListener,
		AMapLocationListener {

	/**
	 * Tab pages in display order: index 0 home, 1 questions, 2 mine. initFragments builds the list
	 * before the adapter is created.
	 */
	private ArrayList<Fragment> fragments;
	private HomeTabController pagerAdapter;
	@ViewInject(R.id.tab_group)
	private RadioGroup tabGroup;
	private TextView unreadBadge;
	/** 退出程序时的时间*/
	private long lastBackPressTime;

	AlertDialog cityDialog;

	AlertDialog alertDialog;

	private int lastTabIndex = -1;
	
	private boolean isFirstLaunch = true;
	

	/**
	 * Offers a city switch only when the located name matches a CityInfo row and no skip rule
	 * applies. The rules are: an empty stored city id while the located city is 北京市, a name equal
	 * to the stored city name, or a name equal to the stored cancel city name. Example: stored
	 * city 上海市, located 杭州市 with a row present and no matching cancel name → the dialog is shown,
	 * and both button listeners receive the row.
	 */
	private void checkCityChange(final String cityName) {
		final CityBean cityBean = Query.one(CityBean.class,
				"select * from CityInfo where cityName = ?", cityName).get();

		if (cityBean == null) {
			return;
		}

		if (TextUtils.isEmpty(AppPrefs.getCityId(this))
				&& cityName.equals("北京市")) {
			return;
		}

		if (cityName.equals(AppPrefs.getCityName(this))) {
			return;
		}
		if (cityName.equals(AppPrefs.getCancelCityName(this))) {
			return;
		}
		
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setMessage("检测到当前城市为" + cityName + ",是否变更")
				.setPositiveButton("确定", new CityIdSaveDialogListener(this, cityBean, cityName))
				.setNegativeButton("取消", new CityChangeDialogListener(this, cityBean)).create();
		dialog.show();
	}

	/**
	 * Sends the installed version code to the server as a string. If the package lookup fails,
	 * only the stack trace is printed and no request is made.
	 */
	private void checkAppVersion() {
		try {
			int versionCode = getPackageManager().getPackageInfo(getPackageName(),
					0).versionCode;
			ApiManager.getInstance().getApi()
					.checkVersion(versionCode + "", new AppExpiredCallback(this));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	final void openMarket() {
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// resolveActivity guards startActivity: on a device with no app for the market URI,
		// nothing happens instead of an ActivityNotFoundException.
		if (goToMarket.resolveActivity(getPackageManager()) != null) {
			startActivity(goToMarket);
		}
	}

	private void initFragments() {
		fragments = new ArrayList<>();
		fragments.add(new NewHomeFragment());
		fragments.add(QuestionFragment.newInstance(""));
		fragments.add(new NewMineFragment());
	}

	@Override
	public void onLocationChanged(AMapLocation location) {

		// Only a non-null result with error code 0 updates the application's address and
		// coordinates. Any other result shows a failure toast and leaves the previous values in
		// place.
		if (location != null
				&& location.getAMapException().getErrorCode() == 0) {
			BaseApplication app = BaseApplication.getInstance();
			app.setAddress(location.getAddress());
			// The location SDK already reports GCJ-02, so the coordinates are stored as they are.
			app.setLatitude(location.getLatitude());
			app.setLongitude(location.getLongitude());

			String cityName = location.getCity();

			// The city check runs only when the SDK supplied a city name, because checkCityChange
			// calls equals on it.
			if (cityName != null) {
				checkCityChange(cityName);
			}

		} else {
			ToastUtil.show("定位失败");
		}
	}

	/**
	 * Compares the version code stored under vercode in the SELVIVO preferences with the installed
	 * one. When the installed one is higher, it saves the new value, so the method returns true
	 * once per upgrade. Example: stored 0 on a fresh install, installed 5 → saves 5 and returns
	 * true; the next call sees 5 > 5 and returns false. If the package lookup fails, 1 is used
	 * instead.
	 */
	public boolean isUpdatedSinceLastRun() {
		boolean updated = false;
		SharedPreferences prefs = getSharedPreferences("SELVIVO",
				Context.MODE_PRIVATE);

		int lastVerCode = prefs.getInt("vercode", 0);

		int curVerCode = 1;
		try {
			curVerCode = getPackageManager().getPackageInfo(getPackageName(),
					0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if (curVerCode > lastVerCode) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("vercode", curVerCode);
			editor.commit();
			updated = true;
		}
		return updated;
	}

	/**
	 * The first press, or a press more than 2000 ms after the previous one, only shows a hint and
	 * records the time; a press inside the window finishes the activity. Example: presses at 10000
	 * and 11500 ms close it, while presses at 10000 and 12500 ms show the hint again.
	 */
	public void exitOnDoubleBack() {
		long currentTime = System.currentTimeMillis();

		if (currentTime - lastBackPressTime > 2000) {

			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();

			lastBackPressTime = currentTime;
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the account tab hides the unread badge if it is visible, opens the
		// login/register screen and records a HOME_JUMP event.
		case R.id.tab_mine:
			Intent intent = new Intent();
			intent.setClass(this, NewLoginAndRegistActivity.class);
			if (unreadBadge.getVisibility() == View.VISIBLE) {
				unreadBadge.setVisibility(View.INVISIBLE);
			}
			startActivity(intent);
			EventStatistics.onEvent(this, "HOME_JUMP", "账户");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApplication app = BaseApplication.getInstance();
		app.setHomeOpened(true);

		UmengUpdateAgent.update(this);
		MobclickAgent.updateOnlineConfig(this);

		// The layout must be set and injected before HomeTabController is built, since
		// ViewUtils.inject fills tabGroup and it would still be null otherwise.
		setContentView(R.layout.activity_home);
		ViewUtils.inject(this);

		LoginInfo info = LoginManager.getInstance().getLoginInfo();

		initFragments();
		pagerAdapter = new HomeTabController(getSupportFragmentManager(),
				tabGroup, R.id.home_content, fragments);

		findViewById(R.id.tab_mine).setOnClickListener(this);
		unreadBadge = (TextView) findViewById(R.id.unread_badge);

		// 版本更新后首次启动时跳转到欢迎页面
		if (isUpdatedSinceLastRun()) {
			// The welcome page is started on top of this activity, which stays underneath.
			Intent intent = new Intent(this, WelcomePage.class);
			startActivity(intent);
		}

		checkAppVersion();

		LocationManagerProxy locationManager = LocationManagerProxy.getInstance(this);
		locationManager.setGpsEnable(false);
		locationManager.requestLocationData("lbs", -1, 100, this);

		// 如果已经登录,就做初始化
		if (info != null) {
			// LocalDataStore is keyed by the logged-in user's id, converted to a string.
			LocalDataStore.getInstance().init("" + info.getUser().getUserId());
		}

		EMChat.getInstance().setAppInited();

		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only goes through exitOnDoubleBack; all other keys reach the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitOnDoubleBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLocationChanged(Location arg0) {
	}

	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
	}

	@Override
	public void onProviderDisabled(String arg0) {
	}

	@Override
	public void onProviderEnabled(String arg0) {
	}

	@Override
	protected void onResume() {
		isFirstLaunch = false;
		JPushInterface.onResume(this);
		super.onResume();
	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
	}
}
