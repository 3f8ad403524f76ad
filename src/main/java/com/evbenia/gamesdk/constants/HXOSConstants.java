/*
 * Fixed strings, not settings: PACKAGE_NAME stays the same whatever package the app actually runs
 * under.
 */
package com.evbenia.gamesdk.constants;

/**
 * Crash logs go to <external storage>/YD_FOLDER_PATH/YD_CRASH_PATH/PACKAGE_NAME.
 */
public class HXOSConstants {

	public static final String YD_FOLDER_PATH = "evbenia";

	public static final String YD_CRASH_PATH = "crash";

	public static final String PACKAGE_NAME = "com.Privozo.acceptsdk";
}
