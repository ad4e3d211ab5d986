/*
 * Turns resource names into ids of the game's package and shows toasts. Both go through
 * TencentUnipayAPI.fromActivity, which the TencentUnipayAPI constructor must have set first.
 */
package com.tencent.unipay.offline.common;

import android.widget.Toast;

import com.tencent.unipay.offline.TencentUnipayAPI;

/**
 * The library is built apart from the game, so it finds the game's resources by name.
 */
public class TencentUnipayCommMethod {
	/**
	 * getIdentifier returns 0 when no resource of that name and type exists.
	 */
	private static int getIdentifier(String name, String type) {
		return TencentUnipayAPI.fromActivity.getResources().getIdentifier(name, type,
				TencentUnipayAPI.fromActivity.getPackageName());
	}

	public static int getId(String name) {
		return getIdentifier(name, "id");
	}

	public static int getStringId(String name) {
		return getIdentifier(name, "string");
	}

	public static int getLayoutId(String name) {
		return getIdentifier(name, "layout");
	}

	public static int getStyleId(String name) {
		return getIdentifier(name, "style");
	}

	public static void showToast(String text) {
		Toast.makeText(TencentUnipayAPI.fromActivity, text, Toast.LENGTH_SHORT).show();
	}
}
