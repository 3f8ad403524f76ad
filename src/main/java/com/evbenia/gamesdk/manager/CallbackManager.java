/*
 * A process-wide singleton, created lazily without locking, whose single slot holds the init
 * callback last set. After release, getInitCallBack returns null until the callback is set again.
 */
package com.evbenia.gamesdk.manager;

import com.evbenia.gamesdk.callback.HXOSInitCallBack;

/**
 * Holds the init callback that the auth result is delivered to.
 */
public class CallbackManager {

	private static CallbackManager instance;

	private HXOSInitCallBack initCallBack;

	public static CallbackManager getInstance() {
		if (instance == null) {
			instance = new CallbackManager();
		}
		return instance;
	}

	public HXOSInitCallBack getInitCallBack() {
		return initCallBack;
	}

	/**
	 * A second set replaces the first, since only one callback is kept.
	 */
	public void setInitCallBack(HXOSInitCallBack initCallBack) {
		this.initCallBack = initCallBack;
	}

	public void release() {
		initCallBack = null;
	}
}
