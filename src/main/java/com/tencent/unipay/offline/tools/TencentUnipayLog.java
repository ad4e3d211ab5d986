/*
 * Passes the library's messages to the Android info log.
 */
package com.tencent.unipay.offline.tools;

import android.util.Log;

public class TencentUnipayLog {
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
