/*
 * Updates the message text of the payment dialog when the SMS flow posts a message; what 1
 * switches it to a please-wait text.
 */
package com.tencent.unipay.offline.sms;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.tencent.unipay.offline.common.TencentUnipayCommMethod;

final class DialogMessageHandler extends Handler {
	private TencentUnipayUnicomGameBase base = null;

	DialogMessageHandler(TencentUnipayUnicomGameBase base) {
		this.base = base;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The view is looked up from base.view on every message, so showDialog must have run
		// first; what values other than 1 change nothing.
		TextView textview = base.view.findViewById(
				TencentUnipayCommMethod.getId("unipay_id_DialogMessage"));
		// 消息由sendEmptyMessage发出，类型在what中
		switch (msg.what) {
		case 1: {
			textview.setText("正在支付中，请稍候...");
			break;
		}
	}
	}
}
