package com.jalvivik.GrannySeason;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
