/*
 * Loads the native library named megjb when the application process starts.
 */
package com.jalvivik.GrannySeason;

import android.app.Application;

public class CmgameApplication extends Application {
	public void onCreate() {
		System.loadLibrary("megjb");
	}
}
