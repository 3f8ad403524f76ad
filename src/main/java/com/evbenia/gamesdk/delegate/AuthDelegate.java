/*
 * Singleton that runs the SDK's auth step through the IAuth module at slot 1. auth stores the
 * caller's callback in CallbackManager, then asks ActionManager for an action with the app version
 * and deep channel. Once that reports back, it runs the module's auth and relays the result to
 * whichever callback CallbackManager holds at that moment.
 */
package com.evbenia.gamesdk.delegate;

import android.content.Context;

import com.evbenia.gamesdk.api.HXOSApi;
import com.evbenia.gamesdk.callback.HXOSActionCallBack;
import com.evbenia.gamesdk.callback.HXOSInitCallBack;
import com.evbenia.gamesdk.face.IAuth;
import com.evbenia.gamesdk.manager.ActionManager;
import com.evbenia.gamesdk.manager.CallbackManager;
import com.evbenia.gamesdk.manager.ModuleManager;

public class AuthDelegate {

	private static AuthDelegate instance;

	private IAuth authService;

	public AuthDelegate() {
	}

	public static AuthDelegate getInstance() {
		if (instance == null) {
			instance = new AuthDelegate();
		}
		return instance;
	}

	public void auth(final Context context, final HXOSInitCallBack callBack) {
		// Without a loaded module, the given callback is told of failure directly and is not
		// stored.
		if (authService == null) {
			callBack.onAuthFailed();
			return;
		}
		CallbackManager.getInstance().setInitCallBack(callBack);
		// Only the "EvbeNia" channel reaches the auth module; any other channel reports failure
		// at once.
		if (HXOSApi.getNextChannel().equals("EvbeNia")) {
			ActionManager.getInstance().requestAction(context, new HXOSActionCallBack() {

				@Override
				public void onActionResult(int code, Object result) {
					// The wrapper reads the stored callback when the result arrives, so a newer
					// auth call that replaces it also receives this result.
					HXOSInitCallBack callBackTemp = new HXOSInitCallBack() {

						@Override
						public void onAuthSuccess() {
							CallbackManager.getInstance().getInitCallBack().onAuthSuccess();
						}

						@Override
						public void onAuthFailed() {
							CallbackManager.getInstance().getInitCallBack().onAuthFailed();
						}
					};
					authService.auth(context, callBackTemp);
				}
			}, HXOSApi.getAppVersion(), HXOSApi.getDeepChannel());
		} else {
			CallbackManager.getInstance().getInitCallBack().onAuthFailed();
		}
	}

	public void loadAuth() {
		authService = (IAuth) ModuleManager.getInstance().getModule(1);
	}

	public boolean isAuthed() {
		if (authService == null) {
			return false;
		}
		return authService.isAuthed();
	}
}
