package com.evbenia.gamesdk.utils;

import android.os.Environment;

public class TelephoneUtil {

	/**
	 * True when the external storage is mounted.
	 */
	public static boolean hasSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
