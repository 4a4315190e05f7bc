/*
 * Initialises the image libraries, the local database, the chat SDK with its message listener and
 * incoming-call receiver, and the push SDK when the process starts, then serves as a process-wide
 * store. getInstance returns null until onCreate has run, so callers such as AppManager.isCalling
 * and LocalDataStore depend on it. The location and the two flags are plain fields with no
 * persistence, so a new process starts them at null, 0 and false.
 */
package com.selvivo.zhixue;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

import cn.jpush.android.api.JPushInterface;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.selvivo.zhixue.helper.MessageEventListener;
import com.selvivo.zhixue.receiver.CallReceiver;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import se.emilsjolander.sprinkles.Sprinkles;

/**
 * The app's process: sets up images, the local database, chat and push at start, and holds the
 * last location fix and the state that screens share.
 */
public class BaseApplication extends Application {
	private static BaseApplication instance;

	private String address;
	private double latitude;
	private double longitude;
	private boolean homeOpened;
	private boolean chatLoggedIn;

	public static BaseApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the SDK setup below, so anything reached during that setup can already call
		// getInstance.
		instance = this;
		Fresco.initialize(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		Sprinkles.init(this);
		EMChat.getInstance().init(this);
		EMChatManager.getInstance().registerEventListener(new MessageEventListener());
		// The receiver hears the chat SDK's incoming-call broadcast, and RECEIVER_NOT_EXPORTED
		// keeps broadcasts from other apps from reaching it.
		registerReceiver(new CallReceiver(), new IntentFilter(EMChatManager.getInstance().getIncomingCallBroadcastAction()),
				Context.RECEIVER_NOT_EXPORTED);
		JPushInterface.init(this);
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	/**
	 * Returns only the flag last passed to setHomeOpened.
	 */
	public boolean isHomeActivityRunning() {
		return homeOpened;
	}

	public void setHomeOpened(boolean homeOpened) {
		this.homeOpened = homeOpened;
	}

	public boolean isChatLoggedIn() {
		return chatLoggedIn;
	}

	public void setChatLoggedIn(boolean chatLoggedIn) {
		this.chatLoggedIn = chatLoggedIn;
	}
}
