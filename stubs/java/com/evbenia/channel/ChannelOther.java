package com.evbenia.channel;

import android.content.Context;
import android.util.Log;

import com.evbenia.gamesdk.callback.HXOSExitCallBack;
import com.evbenia.gamesdk.face.IOther;

/**
 * Stand-in for the channel SDK's other functions (slot 6): answers the signed-in user of
 * ChannelLogin, logs the role data, and exits at once.
 */
public class ChannelOther implements IOther {

	@Override
	public String getGameId() {
		return "evbenia-game";
	}

	@Override
	public String getSDKVersion() {
		return "1.0";
	}

	@Override
	public String getFixSDKVersion() {
		return "1.0";
	}

	@Override
	public String getUserName() {
		return ChannelLogin.user == null ? null : ChannelLogin.user.getUserName();
	}

	@Override
	public String getToken() {
		return ChannelLogin.user == null ? null : ChannelLogin.user.getToken();
	}

	@Override
	public void exit(Context context, HXOSExitCallBack callback) {
		callback.onExit();
	}

	@Override
	public void setUserGameRole(Context context, String userName, String serverId,
			String serverName, String roleId, String roleName, int level) {
		Log.i("ChannelOther", "role " + userName + " " + serverId + " " + serverName + " "
				+ roleId + " " + roleName + " " + level);
	}
}
