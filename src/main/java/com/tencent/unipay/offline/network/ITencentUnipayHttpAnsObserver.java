package com.tencent.unipay.offline.network;

/**
 * Told how a request ended, on the looper of the answer's handle.
 */
public interface ITencentUnipayHttpAnsObserver {
	void onError(TencentUnipayBaseHttpAns ans);

	void onFinish(TencentUnipayBaseHttpAns ans);

	void onStop(TencentUnipayBaseHttpAns ans);
}
