/*
 * Stand-in for the QQ game SMS billing SDK, which no registry serves: billing is not rebuilt here.
 * A billing point is not payable and an order answers type 1001 (failed) unless a test's own
 * setNextResult(1000) made the next one paid. Answers come on the main looper.
 */
package com.tencent.webnet;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class WebNetInterface {
	public static final int SMS_OK = 1000;
	public static final int SMS_FAILED = 1001;

	private static WebNetEvent event = null;
	private static int nextResult = SMS_FAILED;

	/** For tests only: the next SMSBillingPoint answers this type. */
	public static void setNextResult(int type) {
		nextResult = type;
	}

	public static void Init(Activity activity, WebNetEvent webNetEvent) {
		event = webNetEvent;
	}

	/** Answers need no activity here, since the stand-in shows no screen. */
	public static void SetCurActivity(Activity activity) {
	}

	public static PreSMSReturn PreSMSBillingPoint(int point) {
		PreSMSReturn ret = new PreSMSReturn();
		ret.m_bSuccess = nextResult == SMS_OK;
		ret.m_contents = "point " + point + (ret.m_bSuccess ? " payable" : " not payable");
		return ret;
	}

	public static void SMSBillingPoint(final int point, final String mark) {
		final int type = nextResult;
		nextResult = SMS_FAILED;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				event.SendSMSCB(type, "point " + point + " order " + mark);
			}
		});
	}
}
