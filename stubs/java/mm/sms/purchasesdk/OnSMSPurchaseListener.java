/*
 * Stand-in for the listener of the MM SMS purchase SDK, which no registry serves.
 */
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	void onInitFinish(int resultCode);

	void onBillingFinish(int resultCode, HashMap resultInfo);
}
