/*
 * Stand-in for the Unicom pay SDK, which no registry serves: billing is not rebuilt here. The
 * answer goes to the caller's handler with arg1 2 (failed) unless a test's own setNextResult made
 * the next one 1 (paid) or 3 (cancelled).
 */
package com.unipay.unipay_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.unipay.beans.GameBaseBean;
import com.unipay.beans.PayValueBean;

public class UniPay {
	public enum payType {
		SMS
	}

	private static UniPay instance = null;
	private static int nextResult = 2;

	/** For tests only: the next pay answers this arg1. */
	public static void setNextResult(int arg1) {
		nextResult = arg1;
	}

	public static UniPay getInstance() {
		if (instance == null)
			instance = new UniPay();
		return instance;
	}

	public void pay(Activity activity, GameBaseBean game, PayValueBean value, payType type,
			Handler handler) {
		Message msg = handler.obtainMessage();
		msg.arg1 = nextResult;
		nextResult = 2;
		msg.arg2 = msg.arg1 == 1 ? 0 : 1;
		msg.obj = (msg.arg1 == 1 ? "paid " : msg.arg1 == 3 ? "cancelled " : "not paid ") + value.orderId;
		handler.sendMessage(msg);
	}
}
