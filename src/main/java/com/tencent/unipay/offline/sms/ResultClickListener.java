/*
 * Handles the button on the payment result dialog: it passes the result code and text stored on
 * the base object to the callback, then closes the dialog.
 */
package com.tencent.unipay.offline.sms;

import android.content.DialogInterface;

import com.tencent.unipay.offline.TencentUnipayAPI;

/**
 * 支付结果提示对话框上按钮的事件监听器
 * 
 */
final class ResultClickListener implements DialogInterface.OnClickListener {
	private TencentUnipayNotGameBase base = null;

	ResultClickListener(TencentUnipayNotGameBase base) {
		this.base = base;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 回调告知支付结果
		TencentUnipayAPI.TencentUnipaycallBack.OnResult(base.payResult,
				base.payResultText);
		dialog.cancel();
	}
}
