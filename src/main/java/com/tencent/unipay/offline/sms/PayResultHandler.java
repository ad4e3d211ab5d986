/*
 * Receives the UniPay SMS payment result and maps msg.arg1 to the shared callback. 1 is success
 * (code 0, plus a data report), 2 is failure (-1) and 3 is cancellation (-2), and each of these
 * closes the base dialog.
 */
package com.tencent.unipay.offline.sms;

import android.os.Handler;
import android.os.Message;

import com.tencent.unipay.offline.TencentUnipayAPI;
import com.tencent.unipay.offline.tools.TencentUnipayLog;
import com.tencent.unipay.offline.tools.TencentUnipayTools;

/*
 * 支付结果回调函数
 */

final class PayResultHandler extends Handler {
	private TencentUnipayUnicomGameBase base = null;

	PayResultHandler(TencentUnipayUnicomGameBase base) {
		this.base = base;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		String logTag = "沃商店  mHandler";
		// msg.obj must be non-null, since toString is called on it for every message before the
		// switch.
		String logText = ("msg.arg1:" + msg.arg1 + ";msg.arg2:" + msg.arg2 + ";msg.obj:" + 
				msg.obj.toString());
		TencentUnipayLog.i(logTag, logText);
		// Any other arg1 is only logged: the dialog stays open and no result is reported.
		switch (msg.arg1) {
			case 1: {
				TencentUnipayTools.setDataReport();
				TencentUnipayAPI.TencentUnipaycallBack.OnResult(0, "msg.arg2:" + msg.arg2 + 
													";msg.obj:" + msg.obj.toString());
				this.base.dialog.cancel();
				break;
			}
			case 2: {
				TencentUnipayAPI.TencentUnipaycallBack.OnResult(-1, "msg.arg2:" + msg.arg2 + 
						";msg.obj:" + msg.obj.toString());
				this.base.dialog.cancel();
				break;	
			}
			case 3: {
	        	TencentUnipayAPI.TencentUnipaycallBack.OnResult(-2, "msg.arg2:" + msg.arg2 + 
	        			";msg.obj:" + msg.obj.toString());
	            this.base.dialog.cancel();		            
	            break;
	        }
		}		
	}
}
