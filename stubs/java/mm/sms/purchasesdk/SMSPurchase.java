/*
 * Stand-in for the MM SMS purchase SDK, which no registry serves: billing is not rebuilt here.
 * Every order answers unpaid (ORDER_UNPAID) unless a test's own setNextResult(ORDER_OK) made the
 * next one paid. Answers come on the main looper.
 */
package mm.sms.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public class SMSPurchase {
	public static final int INIT_OK = 100;
	public static final int INIT_NO_APP_INFO = 101;
	public static final int ORDER_OK = 1001;
	public static final int ORDER_UNPAID = 1002;

	private static SMSPurchase instance = null;
	private static int nextResult = ORDER_UNPAID;
	private String appId = null;

	/** For tests only: the next smsOrder answers this code. */
	public static void setNextResult(int resultCode) {
		nextResult = resultCode;
	}

	public static SMSPurchase getInstance() {
		if (instance == null)
			instance = new SMSPurchase();
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
	}

	public void smsInit(Context context, final OnSMSPurchaseListener listener) {
		final int code = appId == null ? INIT_NO_APP_INFO : INIT_OK;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onInitFinish(code);
			}
		});
	}

	public void smsOrder(Context context, String paycode, final OnSMSPurchaseListener listener,
			String userData) {
		final int code = nextResult;
		nextResult = ORDER_UNPAID;
		final HashMap<String, String> info = new HashMap<String, String>();
		if (code == ORDER_OK) {
			info.put("Paycode", paycode);
			info.put("TradeID", UUID.randomUUID().toString());
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onBillingFinish(code, info);
			}
		});
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "init ok";
		case INIT_NO_APP_INFO:
			return "init failed: no app info";
		case ORDER_OK:
			return "order ok";
		case ORDER_UNPAID:
			return "order not paid";
		default:
			return "unknown code " + code;
		}
	}
}
