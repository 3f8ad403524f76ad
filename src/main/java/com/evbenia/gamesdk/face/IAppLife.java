/*
 * Declares the calls a channel's life module receives. HXOSApplication forwards
 * appAttachBaseContext, appOnCreate and onConfigurationChanged through AppLifeDelegate, and
 * HXOSApi forwards the activity events the same way.
 */
package com.evbenia.gamesdk.face;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * Life module of the channel (slot 5): app and activity lifecycle events.
 */
public interface IAppLife {

	void onCreate(Activity activity);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
			int[] grantResults);

	void onNewIntent(Activity activity, Intent intent);

	void appOnCreate(Application application);

	/**
	 * Called at the end of HXOSApplication.attachBaseContext, after every module has loaded and
	 * before appOnCreate.
	 */
	void appAttachBaseContext(Application application, Context base);

	/**
	 * Called after the platform's own configuration handling in the application.
	 */
	void onConfigurationChanged(Application application, Configuration newConfig);

	void onResume(Activity activity);

	void onBackPressed();

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onRestart(Activity activity);

	void onStart(Activity activity);

	void onDestroy(Activity activity);
}
