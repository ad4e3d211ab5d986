package com.tencent.unipay.offline.network;

import android.os.Handler;

import java.util.HashMap;

/**
 * The answer side of a request: while the request is under way it stands in httpReqMap under its
 * name; its end is handed to the observer on the handle's looper.
 */
public class TencentUnipayBaseHttpAns {
	private Handler handle;
	private ITencentUnipayHttpAnsObserver observer;
	private HashMap<String, TencentUnipayBaseHttpAns> httpReqMap;
	private String name;

	public TencentUnipayBaseHttpAns(Handler handle, ITencentUnipayHttpAnsObserver observer,
			HashMap<String, TencentUnipayBaseHttpAns> httpReqMap, String name) {
		this.handle = handle;
		this.observer = observer;
		this.httpReqMap = httpReqMap;
		this.name = name;
	}

	public void onStart() {
		httpReqMap.put(name, this);
	}

	/**
	 * Called from the request's thread with the HTTP status, or -1 when no answer came.
	 */
	public void onAnswer(final int code) {
		handle.post(new Runnable() {
			public void run() {
				if (httpReqMap.get(name) == TencentUnipayBaseHttpAns.this) {
					httpReqMap.remove(name);
				}
				if (code == 200) {
					observer.onFinish(TencentUnipayBaseHttpAns.this);
				} else {
					observer.onError(TencentUnipayBaseHttpAns.this);
				}
			}
		});
	}
}
