/*
 * Lazily creates one Retrofit client for ZhixueApi and hands it out through getInstance. The
 * constructor gives OkHttp 15-second read and connect timeouts, turns logging off, takes the base
 * URL from the zhixue.api.endpoint system property or a built-in default, and installs a
 * UserAgentInterceptor that calls getDeviceInfo on each request.
 */
package com.selvivo.zhixue.api;

import android.os.Build;
import android.text.TextUtils;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;

public class ApiManager {
	private static ApiManager instance;
	
	private ZhixueApi api;
	
	/**
	 * Field initializers run before the constructor body, so this interceptor already exists when
	 * the RestAdapter is built.
	 */
	RequestInterceptor interceptor = new UserAgentInterceptor(this);
	
	private ApiManager() {
		OkHttpClient client = new OkHttpClient();
		client.setReadTimeout(15L, TimeUnit.SECONDS);
		client.setConnectTimeout(15L, TimeUnit.SECONDS);
		RestAdapter restAdapter = new RestAdapter.Builder()
	        .setLogLevel(RestAdapter.LogLevel.NONE)
	        .setRequestInterceptor(interceptor)
	        .setEndpoint(System.getProperty("zhixue.api.endpoint", "https://www.edu-service.example"))
	        .setClient(new OkClient(client))
	        .build();
		api = restAdapter.create(ZhixueApi.class);
	}
	
	public static ApiManager getInstance() {
		if (instance == null) {
			instance = new ApiManager();
		}
		return instance;
	}
	
	// Builds the User-Agent value from the device's manufacturer, model and OS release
	final String getDeviceInfo() {
		String manufacturer = Build.MANUFACTURER;
	    String model = Build.MODEL;
	    String release = Build.VERSION.RELEASE;
	    // Empty parts are skipped, so an empty release leaves a trailing ", " after the model
	    // text.
	    StringBuilder bui = new StringBuilder();
	    if (!TextUtils.isEmpty(manufacturer)) {
	    	bui.append("Manufacturer: " + manufacturer + ", ");
	    }
	    if (!TextUtils.isEmpty(model)) {
	    	bui.append("Model: " + model + ", ");
	    }
	    if (!TextUtils.isEmpty(release)) {
	    	bui.append("Release: " + release);
	    }
	    
	    return bui.toString();
	}
	
	public ZhixueApi getApi() {
		return api;
	}
	
}
