/*
 * Lazily created singleton that forwards activity and application lifecycle events to the IAppLife
 * module fetched from ModuleManager. loadAppLife must run first. Until then, or if the lookup
 * returns null, every forwarding method returns without doing anything, so hosts can call them
 * unconditionally.
 */
package com.evbenia.gamesdk.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.evbenia.gamesdk.face.IAppLife;
import com.evbenia.gamesdk.manager.ModuleManager;

public class AppLifeDelegate {

	private static AppLifeDelegate instance;

	/**
	 * Set only by loadAppLife; a later load replaces it.
	 */
	private IAppLife appLife;

	public AppLifeDelegate() {
	}

	public static AppLifeDelegate getInstance() {
		if (instance == null) {
			instance = new AppLifeDelegate();
		}
		return instance;
	}

	/**
	 * Each forwarder repeats this null check instead of failing, so any event that arrives before
	 * the module loads is silently dropped.
	 */
	public void onCreate(Activity activity) {
		if (appLife == null) {
			return;
		}
		appLife.onCreate(activity);
	}

	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		if (appLife == null) {
			return;
		}
		appLife.onActivityResult(activity, requestCode, resultCode, data);
	}

	public void onRequestPermissionsResult(Activity activity, int requestCode,
			String[] permissions, int[] grantResults) {
		if (appLife == null) {
			return;
		}
		appLife.onRequestPermissionsResult(activity, requestCode, permissions,
				grantResults);
	}

	public void onNewIntent(Activity activity, Intent intent) {
		if (appLife == null) {
			return;
		}
		appLife.onNewIntent(activity, intent);
	}

	/**
	 * The application-level hooks reach the module only if loadAppLife ran before the
	 * application's own callbacks fire.
	 */
	public void appOnCreate(Application application) {
		if (appLife == null) {
			return;
		}
		appLife.appOnCreate(application);
	}

	public void appAttachBaseContext(Application application, Context base) {
		if (appLife == null) {
			return;
		}
		appLife.appAttachBaseContext(application, base);
	}

	public void onConfigurationChanged(Application application,
			Configuration newConfig) {
		if (appLife == null) {
			return;
		}
		appLife.onConfigurationChanged(application, newConfig);
	}

	public void loadAppLife() {
		// Fetches module slot 5 and casts it. An object of another type in that slot throws
		// ClassCastException here rather than when an event arrives.
		appLife = (IAppLife) ModuleManager.getInstance().getModule(5);
	}

	public void onResume(Activity activity) {
		if (appLife == null) {
			return;
		}
		appLife.onResume(activity);
	}

	public void onBackPressed() {
		if (appLife == null) {
			return;
		}
		appLife.onBackPressed();
	}

	public void onPause(Activity activity) {
		if (appLife == null) {
			return;
		}
		appLife.onPause(activity);
	}

	public void onStop(Activity activity) {
		if (appLife == null) {
			return;
		}
		appLife.onStop(activity);
	}

	public void onRestart(Activity activity) {
		if (appLife == null) {
			return;
		}
		appLife.onRestart(activity);
	}

	public void onStart(Activity activity) {
		if (appLife == null) {
			return;
		}
		appLife.onStart(activity);
	}

	public void onDestroy(Activity activity) {
		if (appLife == null) {
			return;
		}
		appLife.onDestroy(activity);
	}
}
