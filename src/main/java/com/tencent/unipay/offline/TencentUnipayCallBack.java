package com.tencent.unipay.offline;

/**
 * The game's answer: 0 paid, -1 failed, -2 cancelled.
 */
public interface TencentUnipayCallBack {
	void OnResult(int resultCode, String resultMsg);
}
