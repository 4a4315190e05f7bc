/*
 * Sets the User-Agent header of every outgoing Retrofit request to the device description built by
 * the owning ApiManager.
 */
package com.selvivo.zhixue.api;

import retrofit.RequestInterceptor;

class UserAgentInterceptor implements RequestInterceptor {
	final ApiManager manager;
	
    UserAgentInterceptor(ApiManager manager) {
    	this.manager = manager;
	}
    
	@Override public void intercept(RequestFacade request) {
		request.addHeader("User-Agent", manager.getDeviceInfo());
	}
}
