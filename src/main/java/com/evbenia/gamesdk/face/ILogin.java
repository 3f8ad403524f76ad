/*
 * The class named by HXOS_MODULE_2 implements this; ModuleManager creates it by reflection, so it
 * needs a public no-argument constructor.
 */
package com.evbenia.gamesdk.face;

import android.app.Activity;

import com.evbenia.gamesdk.callback.HXOSLoginCallBack;
import com.evbenia.gamesdk.callback.HXOSLogoutCallBack;

/**
 * Login module of the channel (slot 2).
 */
public interface ILogin {

	void Login(Activity activity, HXOSLoginCallBack callBack);

	void registerLogoutCallBack(HXOSLogoutCallBack callback);

	boolean isLogin();

	void logoutAccount();
}
