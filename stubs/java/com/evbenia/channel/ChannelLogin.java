package com.evbenia.channel;

import android.app.Activity;
import android.text.TextUtils;

import com.evbenia.gamesdk.callback.HXOSLoginCallBack;
import com.evbenia.gamesdk.callback.HXOSLogoutCallBack;
import com.evbenia.gamesdk.face.ILogin;
import com.evbenia.gamesdk.model.params.HXOSUserInfo;

import java.util.UUID;

/**
 * Stand-in for the channel SDK's login module (slot 2), a sign-in service not rebuilt here: it
 * signs in the account that the setting channel.account names, with a fresh token.
 */
public class ChannelLogin implements ILogin {

	static HXOSUserInfo user;

	private HXOSLogoutCallBack logoutCallBack;

	@Override
	public void Login(Activity activity, HXOSLoginCallBack callBack) {
		String account = System.getProperty("channel.account", "");
		if (TextUtils.isEmpty(account)) {
			callBack.onLoginFailed();
			return;
		}
		user = new HXOSUserInfo(account, UUID.randomUUID().toString());
		callBack.onLoginSuccess(user);
	}

	@Override
	public void registerLogoutCallBack(HXOSLogoutCallBack callback) {
		logoutCallBack = callback;
	}

	@Override
	public boolean isLogin() {
		return user != null;
	}

	@Override
	public void logoutAccount() {
		user = null;
		if (logoutCallBack != null) {
			logoutCallBack.onLogoutSuccess();
		}
	}
}
