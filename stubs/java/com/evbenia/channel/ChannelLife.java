/*
 * Each lifecycle callback here only writes its name, plus request and result codes where given, to
 * the info log under ChannelLife; none acts on the activity, application or intent.
 */
package com.evbenia.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.evbenia.gamesdk.face.IAppLife;

/**
 * Stand-in for the channel SDK's life module (slot 5): logs each lifecycle event it gets.
 */
public class ChannelLife implements IAppLife {

	private static final String TAG = "ChannelLife";

	@Override
	public void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	@Override
	public void onRequestPermissionsResult(Activity activity, int requestCode,
			String[] permissions, int[] grantResults) {
		Log.i(TAG, "onRequestPermissionsResult " + requestCode);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		Log.i(TAG, "onNewIntent");
	}

	@Override
	public void appOnCreate(Application application) {
		Log.i(TAG, "appOnCreate");
	}

	@Override
	public void appAttachBaseContext(Application application, Context base) {
		Log.i(TAG, "appAttachBaseContext");
	}

	@Override
	public void onConfigurationChanged(Application application, Configuration newConfig) {
		Log.i(TAG, "onConfigurationChanged");
	}

	@Override
	public void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	@Override
	public void onBackPressed() {
		Log.i(TAG, "onBackPressed");
	}

	@Override
	public void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	@Override
	public void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	@Override
	public void onRestart(Activity activity) {
		Log.i(TAG, "onRestart");
	}

	@Override
	public void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	@Override
	public void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}
}
