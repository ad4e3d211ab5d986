package com.tencent.unipay.offline.network;

import android.os.Handler;
import android.os.Looper;

/**
 * Network answers are delivered on the main looper, where the report manager's lists live.
 */
public class TencentUnipayHttpHandle {
	private static Handler handle = null;

	public static Handler getIntanceHandel() {
		if (handle == null) {
			handle = new Handler(Looper.getMainLooper());
		}
		return handle;
	}
}
