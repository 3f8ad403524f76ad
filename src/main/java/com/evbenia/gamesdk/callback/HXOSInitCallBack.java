/*
 * Passed to HXOSApi.auth; CallbackManager keeps it for the auth result.
 */
package com.evbenia.gamesdk.callback;

public interface HXOSInitCallBack {

	void onAuthSuccess();

	void onAuthFailed();
}
