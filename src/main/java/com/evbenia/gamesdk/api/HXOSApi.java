/*
 * Static entry with no state of its own: auth, login, logout, pay, role data and exit go to the
 * singleton delegates, and each activity lifecycle call goes to AppLifeDelegate. The delegates
 * work with the channel modules that HXOSApplication loads in attachBaseContext, so these calls
 * presume that application has started. getSetting, getNextChannel, getDeepChannel and
 * getAppVersion query the package manager afresh on each call through the application that
 * HXOSApplication stores.
 */
package com.evbenia.gamesdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.evbenia.gamesdk.callback.HXOSExitCallBack;
import com.evbenia.gamesdk.callback.HXOSInitCallBack;
import com.evbenia.gamesdk.callback.HXOSLoginCallBack;
import com.evbenia.gamesdk.callback.HXOSLogoutCallBack;
import com.evbenia.gamesdk.callback.HXOSPayCallBack;
import com.evbenia.gamesdk.delegate.AppLifeDelegate;
import com.evbenia.gamesdk.delegate.AuthDelegate;
import com.evbenia.gamesdk.delegate.LoginDelegate;
import com.evbenia.gamesdk.delegate.OtherDelegate;
import com.evbenia.gamesdk.delegate.PayDelegate;
import com.evbenia.gamesdk.model.params.HXOSPayParams;

/**
 * The game's entry to the SDK: each call is handed to its delegate.
 */
public class HXOSApi {

	/**
	 * initParams is not used: context and callBack go to AuthDelegate.
	 */
	public static void auth(Context context, String initParams, HXOSInitCallBack callBack) {
		AuthDelegate.getInstance().auth(context, callBack);
	}

	public static boolean isAuth() {
		// Asks the same AuthDelegate singleton that auth() used; after a launch with the channel
		// set to Other, the game's test finds it false.
		return AuthDelegate.getInstance().isAuthed();
	}

	public static void login(Activity activity, HXOSLoginCallBack callBack) {
		LoginDelegate.getInstance().login(activity, callBack);
	}

	/**
	 * Logout results go to the callback registered here, not to the one passed to login.
	 */
	public static void registerLogoutCallBack(HXOSLogoutCallBack callBack) {
		LoginDelegate.getInstance().registerLogoutCallBack(callBack);
	}

	public static void logoutAccount() {
		LoginDelegate.getInstance().logoutAccount();
	}

	public static void pay(Activity activity, HXOSPayParams payParams, HXOSPayCallBack callBack) {
		PayDelegate.getInstance().pay(activity, payParams, callBack);
	}

	public static void setUserGameRole(Context context, String userName, String serverId,
			String serverName, String roleId, String roleName, int level) {
		OtherDelegate.getInstance().setUserGameRole(context, userName, serverId, serverName,
				roleId, roleName, level);
	}

	public static String getUserName() {
		return OtherDelegate.getInstance().getUserName();
	}

	public static void exit(Context context, HXOSExitCallBack callBack) {
		OtherDelegate.getInstance().exit(context, callBack);
	}

	/**
	 * Reads HXOS_CHANNEL, for example EvbeNia in the test manifest; null when it is absent.
	 */
	public static String getNextChannel() {
		return getSetting("HXOS_CHANNEL");
	}

	/**
	 * Reads HXOS_DEEP_CHANNEL; ActionManager sends it as deepChannel, for example
	 * evbenia_official.
	 */
	public static String getDeepChannel() {
		return getSetting("HXOS_DEEP_CHANNEL");
	}

	public static String getAppVersion() {
		// Null until HXOSApplication.attachBaseContext has run, and then getPackageManager below
		// throws NullPointerException.
		Context context = HXOSApplication.getApplication();
		try {
			// Flag 0 asks for no extra package data, since only versionName is needed; 1.0 in the
			// test app, which becomes appVersion=1.0 in the action request.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// The app's own package not being found yields null instead of an exception.
			return null;
		}
	}

	/**
	 * The SDK's settings are the application meta-data of the manifest.
	 */
	public static String getSetting(String key) {
		Context context = HXOSApplication.getApplication();
		try {
			// GET_META_DATA is required: without it, ApplicationInfo.metaData is left null and
			// every key reads as missing.
			Bundle metaData = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// Null when the manifest has no meta-data or no such key; Bundle.getString also yields
			// null for a value the manifest stores as a number rather than a string.
			return metaData == null ? null : metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static void onCreate(Activity activity) {
		// The game's activity calls these from its own lifecycle methods; the test drives
		// GameStart through each one and finds every event in the life module's log.
		AppLifeDelegate.getInstance().onCreate(activity);
	}

	public static void onResume(Activity activity) {
		AppLifeDelegate.getInstance().onResume(activity);
	}

	public static void onPause(Activity activity) {
		AppLifeDelegate.getInstance().onPause(activity);
	}

	public static void onStart(Activity activity) {
		AppLifeDelegate.getInstance().onStart(activity);
	}

	public static void onRestart(Activity activity) {
		AppLifeDelegate.getInstance().onRestart(activity);
	}

	public static void onStop(Activity activity) {
		AppLifeDelegate.getInstance().onStop(activity);
	}

	public static void onNewIntent(Activity activity, Intent intent) {
		AppLifeDelegate.getInstance().onNewIntent(activity, intent);
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode,
			Intent data) {
		AppLifeDelegate.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	public static void onDestroy(Activity activity) {
		AppLifeDelegate.getInstance().onDestroy(activity);
	}

	/**
	 * Unlike the other forwards, this one takes no activity.
	 */
	public static void onBackPressed() {
		AppLifeDelegate.getInstance().onBackPressed();
	}

	public static void onRequestPermissionsResult(Activity activity, int requestCode,
			String[] permissions, int[] grantResults) {
		AppLifeDelegate.getInstance().onRequestPermissionsResult(activity, requestCode,
				permissions, grantResults);
	}
}
