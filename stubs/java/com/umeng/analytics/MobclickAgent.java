/*
 * Stand-in for the Umeng analytics SDK (the served 6.1.4 lacks the online-config calls): the
 * analytics server is not rebuilt. Online values live in the app's SharedPreferences
 * "umeng_online_config"; updateOnlineConfig takes them from the system property umeng.online
 * ("key=value;key=value"), which plays the server's part for tests and the shell.
 */
package com.umeng.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class MobclickAgent {
	public static final String ONLINE_CONFIG = "umeng_online_config";

	private static SharedPreferences online(Context context) {
		return context.getSharedPreferences(ONLINE_CONFIG, Context.MODE_PRIVATE);
	}

	public static void onResume(Context context) {
		Log.i("MobclickAgent", "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i("MobclickAgent", "onPause " + context.getClass().getSimpleName());
	}

	public static void updateOnlineConfig(Context context) {
		SharedPreferences.Editor editor = online(context).edit();
		for (String pair : System.getProperty("umeng.online", "").split(";")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				editor.putString(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
			}
		}
		editor.apply();
	}

	/** The stored online value, "" when there is none. */
	public static String getConfigParams(Context context, String key) {
		return online(context).getString(key, "");
	}
}
