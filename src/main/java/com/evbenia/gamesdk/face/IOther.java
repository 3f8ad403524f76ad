/*
 * The class named by HXOS_MODULE_6 implements this and, like the other modules, needs a public
 * no-argument constructor.
 */
package com.evbenia.gamesdk.face;

import android.content.Context;

import com.evbenia.gamesdk.callback.HXOSExitCallBack;

/**
 * The channel's other functions (slot 6).
 */
public interface IOther {

	String getGameId();

	String getSDKVersion();

	String getFixSDKVersion();

	/**
	 * HXOSApi.getUserName answers from this through OtherDelegate.
	 */
	String getUserName();

	String getToken();

	void exit(Context context, HXOSExitCallBack callback);

	void setUserGameRole(Context context, String userName, String serverId, String serverName,
			String roleId, String roleName, int level);
}
