/*
 * Passed to HXOSApi.pay with the order; four outcomes, one pending a check.
 */
package com.evbenia.gamesdk.callback;

public interface HXOSPayCallBack {

	void onPaySuccess();

	void onPayFailed();

	void onPayCancel();

	void onPayChecking();
}
