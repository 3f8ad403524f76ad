package com.evbenia.gamesdk.utils;

import android.app.Activity;
import android.widget.Toast;

public class QPToastUtil {

	/**
	 * Shows a short toast on the activity's UI thread.
	 */
	public static void showToast(final String message, final Activity activity) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
