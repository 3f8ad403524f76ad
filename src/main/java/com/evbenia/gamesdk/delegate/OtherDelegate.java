/*
 * Singleton giving access to the IOther module at slot 6 for game and SDK identifiers, account
 * name and token, exit, and reporting the player's game role. Before loadOther has run, or if the
 * slot is empty, each getter returns null and exit and setUserGameRole do nothing. Callers must
 * therefore handle null strings.
 */
package com.evbenia.gamesdk.delegate;

import android.content.Context;

import com.evbenia.gamesdk.callback.HXOSExitCallBack;
import com.evbenia.gamesdk.face.IOther;
import com.evbenia.gamesdk.manager.ModuleManager;

public class OtherDelegate {

	private static OtherDelegate instance;

	private IOther otherService;

	public OtherDelegate() {
	}

	public static OtherDelegate getInstance() {
		if (instance == null) {
			instance = new OtherDelegate();
		}
		return instance;
	}

	public void loadOther() {
		otherService = (IOther) ModuleManager.getInstance().getModule(6);
	}

	public String getGameId() {
		if (otherService == null) {
			return null;
		}
		return otherService.getGameId();
	}

	public String getSDKVersion() {
		if (otherService == null) {
			return null;
		}
		return otherService.getSDKVersion();
	}

	public String getFixSDKVersion() {
		if (otherService == null) {
			return null;
		}
		return otherService.getFixSDKVersion();
	}

	public String getUserName() {
		if (otherService == null) {
			return null;
		}
		return otherService.getUserName();
	}

	public String getToken() {
		if (otherService == null) {
			return null;
		}
		return otherService.getToken();
	}

	public void exit(final Context context, final HXOSExitCallBack callback) {
		if (otherService == null) {
			return;
		}
		// With no module the exit callback is never invoked, so a caller waiting on it will not be
		// told anything.
		otherService.exit(context, callback);
	}

	public void setUserGameRole(Context context, String userName, String serverId,
			String serverName, String roleId, String roleName, int level) {
		if (otherService == null) {
			return;
		}
		// Arguments pass through unchanged; none are checked here.
		otherService.setUserGameRole(context, userName, serverId, serverName, roleId, roleName,
				level);
	}

}
