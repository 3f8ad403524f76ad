/*
 * Each getInstance call builds a new helper over the same named preferences file, so instances
 * share the stored values but not the object.
 */
package com.evbenia.gamesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's status flags, kept in its shared preferences.
 */
public class StatusHelper {

	public static final String PREFS_NAME = "evbenia_status";

	private SharedPreferences preferences;

	private StatusHelper(Context context) {
		// The application context keeps the helper from holding on to an activity.
		preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
	}

	public static StatusHelper getInstance(Context context) {
		return new StatusHelper(context);
	}

	public void saveBooleanKey(String key, boolean value) {
		// apply updates memory at once and writes to disk later, so a reader of the same file sees
		// the value immediately, as the pay test does.
		preferences.edit().putBoolean(key, value).apply();
	}
}
