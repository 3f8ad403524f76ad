package com.evbenia.gamesdk.manager;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.evbenia.gamesdk.api.HXOSApi;
import com.evbenia.gamesdk.callback.HXOSActionCallBack;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reports the app version and deep channel to the SDK server's action address (a GET off the
 * main thread) and calls back on the main thread with the HTTP status and body, or -1 and the
 * error when the server can't be reached.
 */
public class ActionManager {

	private static ActionManager instance;

	public static ActionManager getInstance() {
		if (instance == null) {
			instance = new ActionManager();
		}
		return instance;
	}

	public void requestAction(Context context, final HXOSActionCallBack callBack,
			String appVersion, String deepChannel) {
		final String url = Uri.parse(HXOSApi.getSetting("HXOS_ACTION_URL")).buildUpon()
				.appendQueryParameter("appVersion", appVersion)
				.appendQueryParameter("deepChannel", deepChannel).build().toString();
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {

			@Override
			public void run() {
				int code;
				Object result;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setConnectTimeout(10000);
					code = connection.getResponseCode();
					InputStream input = code < 400 ? connection.getInputStream() : connection.getErrorStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					for (int n; input != null && (n = input.read(buffer)) != -1; ) {
						body.write(buffer, 0, n);
					}
					result = body.toString("UTF-8");
				} catch (Exception e) {
					code = -1;
					result = e;
				}
				final int actionCode = code;
				final Object actionResult = result;
				mainHandler.post(new Runnable() {

					@Override
					public void run() {
						callBack.onActionResult(actionCode, actionResult);
					}
				});
			}
		}).start();
	}
}
