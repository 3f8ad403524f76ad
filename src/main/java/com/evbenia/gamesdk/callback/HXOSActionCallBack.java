package com.evbenia.gamesdk.callback;

/**
 * Answer of the SDK server's action request: the HTTP status and body, or -1 and the error.
 */
public interface HXOSActionCallBack {

	void onActionResult(int code, Object result);
}
