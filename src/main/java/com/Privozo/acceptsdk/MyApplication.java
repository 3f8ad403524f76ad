/*
 * Runs the HXOSApplication startup through super.onCreate, then prints one line with the _App
 * prefix.
 */
package com.Privozo.acceptsdk;

import com.evbenia.gamesdk.api.HXOSApplication;

public class MyApplication extends HXOSApplication {
	private String _App="====MyApplication:";

	@Override
	public void onCreate() {
		super.onCreate();
		/**
		 * SDK集成过程中，若有业务逻辑需要用上Application实例，可在此添加
		 */
		System.out.println(_App+"进入apk入口");

	}

}
