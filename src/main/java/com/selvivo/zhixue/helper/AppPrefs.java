/*
 * Reads and writes small settings in private SharedPreferences, each value reached through a
 * static getter and setter that take a Context. Values are spread over three preference files: one
 * for a chosen JSON string, one for a cut image name, and a shared config file for the phone
 * number, city id, city name, cancelled city name and a guide-shown flag. Nothing is cached in
 * fields; every call fetches the named preferences from the Context, so a getter sees a setter's
 * value as soon as the setter returns.
 */
package com.selvivo.zhixue.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Local config preferences.
 */
public class AppPrefs {
	/**
	 * Returns the empty string, not null, when no JSON has been stored yet.
	 */
	public static String getChosenJson(Context context) { 
		SharedPreferences sp = context.getSharedPreferences("ASKCHOSE", Context.MODE_PRIVATE);
		return sp.getString("chosejson", "");
	}

	public static void setChosenJson(Context context, String chosejson) {
		SharedPreferences sp= context.getSharedPreferences("ASKCHOSE", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor =sp.edit();
		editor.putString("chosejson", chosejson);
		// commit writes synchronously on the calling thread; its boolean success result is
		// discarded here.
		editor.commit();
	}
	
	/**
	 * Stored in the shared config file and read back by isQuestionGuideShowed below.
	 */
	public static void setQuestionGuideShowed(Context context, boolean questionGuideShowed) {
		SharedPreferences sp= context.getSharedPreferences("config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor =sp.edit();
		editor.putBoolean("isQuestionGuideShowed", questionGuideShowed);
		editor.commit();
	}

	public static String getCutImg(Context context) {
		SharedPreferences sp = context.getSharedPreferences("imgfile", Context.MODE_PRIVATE);
		return sp.getString("cutimg", "");
	}
	
	public static void setCutImg(Context context, String imgname) {
		SharedPreferences sp= context.getSharedPreferences("imgfile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor =sp.edit();
		editor.putString("cutimg", imgname);
		editor.commit();
	}
	
	public static String getUserPhoneNum(Context context) {
		SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		return sp.getString("userPhoneNum", "");
	}
	
	public static void setUserPhoneNum(Context context, String phoneNum) {
		SharedPreferences sp= context.getSharedPreferences("config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor =sp.edit();
		editor.putString("userPhoneNum", phoneNum);
		editor.commit();
	}
	
	/**
	 * The city id is kept as a string; getCityId returns empty when it was never set.
	 */
	public static void setCityId(Context context,String cityId){
		SharedPreferences sp= context.getSharedPreferences("config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor =sp.edit();
		editor.putString("cityid", cityId);
		editor.commit();
	}
	
	public static boolean isQuestionGuideShowed(Context context) {
		SharedPreferences sp= context.getSharedPreferences("config", Context.MODE_PRIVATE);
		// Defaults to false, so a fresh install reports the guide as not yet shown.
		return sp.getBoolean("isQuestionGuideShowed", false);
	}
	
	public static String getCityId(Context context){
		SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		return sp.getString("cityid", "");
	}
	
	public static void setCityName(Context context,String cityName){
		SharedPreferences sp= context.getSharedPreferences("config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor =sp.edit();
		editor.putString("cityname", cityName);
		editor.commit();
	}
	
	public static String getCityName(Context context){
		SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		return sp.getString("cityname", "");
	}
	
	/**
	 * Kept under its own key, separate from cityname, so setting one never overwrites the other.
	 */
	public static void setCancelCityName(Context context,String cancelCityName){
		SharedPreferences sp= context.getSharedPreferences("config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor =sp.edit();
		editor.putString("cancelcityname", cancelCityName);
		editor.commit();
	}
	
	public static String getCancelCityName(Context context){
		SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		return sp.getString("cancelcityname", "");
	}
}
