/*
 * Game-side listener passed to HXOSApi.exit; its one method reports the exit.
 */
package com.evbenia.gamesdk.callback;

public interface HXOSExitCallBack {

	void onExit();
}
