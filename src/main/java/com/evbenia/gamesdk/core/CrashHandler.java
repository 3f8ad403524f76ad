/*
 * Process-wide uncaught-exception handler that writes a crash report and then ends the process.
 * init stores the context and installs the singleton as the default handler, keeping the previous
 * one. On a crash, uncaughtException calls handleCrash, which fills deviceInfo from package and
 * Build data. It then passes that, with the stack traces, to saveCrashLog, which writes a
 * timestamped file under external storage. init must run before any crash, since the stored
 * context is used for both collection and shutdown.
 */
package com.evbenia.gamesdk.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.evbenia.gamesdk.constants.HXOSConstants;
import com.evbenia.gamesdk.manager.CallbackManager;
import com.evbenia.gamesdk.utils.TelephoneUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler defaultHandler;
	private static CrashHandler instance;
	private Context context;
	/**
	 * Filled on each crash and never cleared. It is a HashMap, so keys appear in the log in no
	 * fixed order.
	 */
	private Map<String, String> deviceInfo = new HashMap<String, String>();
	/**
	 * Gives file names of the form crash_yyyy-MM-dd_HH-mm-ss.log, using hyphens and an underscore
	 * so the name holds no colons.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd_HH-mm-ss");

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	/**
	 * Returns false only for a null throwable, which is the one case where uncaughtException may
	 * hand off to the previous handler.
	 */
	private boolean handleCrash(Throwable ex) {
		if (ex == null) {
			return false;
		}
		new Thread() {
			@Override
			public void run() {
				Looper.prepare();
				Looper.loop();
			}
		}.start();
		collectDeviceInfo(context);
		ex.printStackTrace();
		saveCrashLog(ex);
		return true;
	}

	/**
	 * The report has one "key = value" line per deviceInfo entry, then the stack trace of each
	 * cause in the chain, then the full trace of ex itself. Returns the file name, or null when
	 * building or writing throws. The name is also returned when no SD card is present, in which
	 * case nothing is written.
	 */
	private String saveCrashLog(Throwable ex) {
		try {
			StringBuffer sb = new StringBuffer();
			for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
				String key = entry.getKey();
				String value = entry.getValue();
				sb.append(key + " = " + value + "\n");
			}

			// add crash cause info.
			StringWriter causeSw = new StringWriter();
			PrintWriter causePw = new PrintWriter(causeSw);
			Throwable cause = ex.getCause();
			while (cause != null) {
				cause.printStackTrace(causePw);
				cause = cause.getCause();
			}
			causePw.close();
			String exError = causeSw.toString();

			// crash log.
			StringWriter writer = new StringWriter();
			PrintWriter pw = new PrintWriter(writer);
			ex.printStackTrace(pw);
			sb.append(exError + "\n" + writer.toString());
			writer.close();
			pw.close();

			// write crash log to SDCard.
			String fileName = "crash_" + dateFormat.format(new Date())
					+ ".log";
			if (TelephoneUtil.hasSDCard()) {
				String path = Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ File.separator
						+ HXOSConstants.YD_FOLDER_PATH
						+ File.separator
						+ HXOSConstants.YD_CRASH_PATH
						+ File.separator
						+ HXOSConstants.PACKAGE_NAME;
				File dir = new File(path);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				// try-with-resources closes the stream even if write throws; that exception then
				// reaches the outer catch.
				try (FileOutputStream fos = new FileOutputStream(path
						+ File.separator + fileName)) {
					fos.write(sb.toString().getBytes());
				}
			}
			return fileName;
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("DLSuperCrashHandler",
					"an error occured while writing log file...", e);
		}
		return null;
	}

	private void collectDeviceInfo(Context ctx) {
		PackageManager pm = ctx.getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				String versionName = pi.versionName == null ? "null"
						: pi.versionName;
				String versionCode = pi.versionCode + "";
				String sdkInt = Build.VERSION.SDK_INT + "";
				deviceInfo.put("versionName：", versionName);
				deviceInfo.put("versionCode：", versionCode);
				deviceInfo.put("VERSION.SDK_INT：", sdkInt);
			}

			// Reads every declared field of Build by reflection with a null target, so only static
			// values resolve. A field whose read or toString throws is logged and skipped without
			// stopping the loop.
			Field[] fields = Build.class.getDeclaredFields();
			for (Field field : fields) {
				field.setAccessible(true);

				String fieldName = field.getName();
				try {
					String fieldObject = field.get(null).toString();
					deviceInfo.put(fieldName, fieldObject);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("DLSuperCrashHandler",
					"an error occured when collect package info", e);
			e.printStackTrace();
		}
	}

	public void init(Context context) {
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// A non-null crash is always collected and saved first. The previous handler is used only
		// when handleCrash returned false and one exists. In every other case, including a null
		// throwable with no previous handler, callbacks are released and the process is killed and
		// exits with status 1.
		if (!handleCrash(ex) && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		} else {
			CallbackManager.getInstance().release();
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			activityManager.killBackgroundProcesses(context.getPackageName());
			Process.killProcess(Process.myPid());
			System.exit(1);
		}
	}
}
