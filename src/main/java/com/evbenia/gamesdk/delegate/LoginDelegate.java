/*
 * Singleton that forwards login, logout and login-state queries to the ILogin module at slot 2. It
 * wraps the caller's login callback so that success is passed on only for the "EvbeNia" channel.
 * Calls made before loadLogin, or when the slot is empty, do nothing, and isLogin reports false.
 */
package com.evbenia.gamesdk.delegate;

import android.app.Activity;

import com.evbenia.gamesdk.api.HXOSApi;
import com.evbenia.gamesdk.callback.HXOSLoginCallBack;
import com.evbenia.gamesdk.callback.HXOSLogoutCallBack;
import com.evbenia.gamesdk.face.ILogin;
import com.evbenia.gamesdk.manager.ModuleManager;
import com.evbenia.gamesdk.model.params.HXOSUserInfo;

public class LoginDelegate {

	private static LoginDelegate instance;

	private ILogin loginService;

	public LoginDelegate() {
	}

	public static LoginDelegate getInstance() {
		if (instance == null) {
			instance = new LoginDelegate();
		}
		return instance;
	}

	public void login(Activity activity, final HXOSLoginCallBack callBack) {
		// Without a module the callback is never called, so the caller gets no result at all.
		if (loginService == null) {
			return;
		}
		HXOSLoginCallBack callBackTemp = new HXOSLoginCallBack() {

			@Override
			public void onLoginSuccess(HXOSUserInfo userInfo) {
				// The channel is checked when the result arrives. A success on any channel other
				// than "EvbeNia" is reported to the caller as a failure.
				if (HXOSApi.getNextChannel().equals("EvbeNia")) {
					callBack.onLoginSuccess(userInfo);
				} else {
					callBack.onLoginFailed();
				}
			}

			@Override
			public void onLoginFailed() {
				callBack.onLoginFailed();
			}

			@Override
			public void onLoginCanceled() {
				callBack.onLoginCanceled();
			}
		};
    
		// Failure and cancel are relayed unchanged; only success goes through the channel filter.
		loginService.Login(activity, callBackTemp);
	}

	public void registerLogoutCallBack(final HXOSLogoutCallBack callback) {
		if (loginService == null) {
			return;
		}
		// The logout callback goes to the module unwrapped, so no channel check applies to it.
		loginService.registerLogoutCallBack(callback);
	}

	public void loadLogin() {
		loginService = (ILogin) ModuleManager.getInstance().getModule(2);
	}

	public boolean isLogin() {
		if (loginService == null) {
			return false;
		}
		return loginService.isLogin();
	}

	public void logoutAccount() {
		if (loginService == null) {
			return;
		}
		loginService.logoutAccount();
	}
}
