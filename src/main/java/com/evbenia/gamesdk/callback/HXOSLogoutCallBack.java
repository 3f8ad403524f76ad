/*
 * Registered through HXOSApi.registerLogoutCallBack, apart from the login callback.
 */
package com.evbenia.gamesdk.callback;

public interface HXOSLogoutCallBack {

	void onLogoutSuccess();

	void onLogoutFail();

	void onSwitch();
}
