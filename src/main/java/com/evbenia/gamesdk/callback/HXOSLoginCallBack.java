/*
 * Passed to HXOSApi.login; success carries the account name and token.
 */
package com.evbenia.gamesdk.callback;

import com.evbenia.gamesdk.model.params.HXOSUserInfo;

public interface HXOSLoginCallBack {

	void onLoginSuccess(HXOSUserInfo userInfo);

	void onLoginFailed();

	void onLoginCanceled();
}
