/*
 * Pay flows of each helper, judged by the native calls the game receives. Each test calls
 * setNextResult on a billing class before a pay it expects to succeed and leaves it unset before
 * one it expects to fail. ReportServer collects the data reports posted during a pay through the
 * SMS pay library.
 */
package com.jalvivik.ThirdSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.TextView;

import cn.cmgame.billing.api.GameInterface;

import com.jalvivik.GrannySeason.Game;
import com.jalvivik.GrannySeason.GameShell;
import com.jalvivik.GrannySeason.R;
import com.jalvivik.GrannySeason.ReportServer;
import com.jalvivik.ThirdSDK.CMCC.CMCCHelper;
import com.jalvivik.ThirdSDK.MobileMM.ICMCC;
import com.jalvivik.ThirdSDK.QQGame.QQGameHelper2;
import com.jalvivik.ThirdSDK.Rekoo.IRekooHelper;
import com.jalvivik.ThirdSDK.Telecom.TelecomHelper;
import com.jalvivik.ThirdSDK.Unicom.UnicomHelper;
import com.tencent.webnet.WebNetInterface;
import com.unipay.unipay_sdk.UniPay;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	@Test
	public void chinaMobilePayAnswersTheNativeGame() {
		Game.start("46000", null, null);
		// With no result set, item 001 answers PayFinish(false) once the looper drains.
		AndroidHelper.MakePay(1, "001");
		Game.idle();
		assertEquals("PayFinish(false)", Game.lastCall());

		GameInterface.setNextResult(1);
		AndroidHelper.MakePay(-1, "002");
		Game.idle();
		assertEquals("PayFinish(true)", Game.lastCall());

		// Types 3 and 0 are each answered with PayFinish(false) before any idle, so the answer
		// comes within MakePay itself.
		int calls = Game.megjb().size();
		AndroidHelper.MakePay(3, "001");
		AndroidHelper.MakePay(0, "001");
		assertEquals(calls + 2, Game.megjb().size());
		assertEquals("PayFinish(false)", Game.megjb().get(calls));
		assertEquals("PayFinish(false)", Game.lastCall());
	}

	/** Starts a Unicom pay and confirms both dialogs; answers the second dialog for the shell. */
	private static Dialog payOnUnicom(String item) {
		AndroidHelper.MakePay(-1, item);
		Game.idle();
		// The first dialog's message must match the expected price text exactly. Confirming it
		// opens a second dialog whose message starts with the expected goods text.
		Dialog first = Game.dialog();
		assertEquals("通过话费花2元购买20000金币(本短信可能收取0.1元通信费用)",
				((TextView) first.findViewById(R.id.unipay_id_DialogMessage)).getText().toString());
		Game.click(R.id.unipay_id_DialogEnsure);
		assertTrue(((TextView) Game.dialog().findViewById(R.id.unipay_id_DialogMessage)).getText().toString()
				.startsWith("您即将购买:20000金币"));
		return first;
	}

	@Test
	public void unicomPayRunsThroughBothDialogs() throws Exception {
		Game.start("46001", "460010123456789", null);
		// The report server is started before paying so the report posted after the pay reaches
		// it.
		ReportServer server = ReportServer.start();
		UniPay.setNextResult(1);
		final Dialog first = payOnUnicom("001");
		// The neutral button of the second dialog finishes the pay; the click is run through
		// GameShell.settle, and the server is stopped only afterwards.
		GameShell.settle(new Runnable() {
			public void run() {
				Game.click(R.id.unipay_id_DialogNeutral);
			}
		});
		server.stop();
		assertFalse(first.isShowing());
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals("PayFinish(true)", Game.lastCall());
		assertEquals(1, server.reports.size());
		// Reports are pipe-separated key=value fields; the test checks the offer id and a few
		// fixed fields.
		assertTrue(server.reports.get(0).contains("|24=YOUR_OFFER_ID|26=2002|20=YOUR_OFFER_ID|28=1|29=6|"));
		assertTrue(server.reports.get(0).contains("|45=2|54=1"));

		// Without setNextResult, the same steps end in PayFinish(false).
		payOnUnicom("001");
		Game.click(R.id.unipay_id_DialogNeutral);
		assertEquals("PayFinish(false)", Game.lastCall());
	}

	@Test
	public void unicomCancelAndBadImsiAnswerUnpaid() {
		// Started with no IMSI; confirming through both dialogs still ends unpaid.
		Game.start("46001", null, null);
		Dialog first = payOnUnicom("001");
		Game.click(R.id.unipay_id_DialogNeutral);
		assertFalse(first.isShowing());
		assertEquals("PayFinish(false)", Game.lastCall());

		AndroidHelper.MakePay(2, "001");
		Game.idle();
		int calls = Game.megjb().size();
		// Cancelling the first dialog of a type 2 pay closes it and answers exactly once with
		// PayFinish(false).
		Game.click(R.id.unipay_id_DialogCancel);
		assertFalse(Game.dialog().isShowing());
		assertEquals(calls + 1, Game.megjb().size());
		assertEquals("PayFinish(false)", Game.lastCall());
	}

	@Test
	public void qqGamePrePayAndPay() {
		Game.start("46003", null, null);
		QQGameHelper2.ShareInstance().InitState();
		AndroidHelper.QQGamePrePay("001");
		// Without a set result, point 1 is reported not payable. After setNextResult(1000), point
		// 2 is payable and paying it succeeds, while item 005 fails.
		assertEquals("PrePayFinish(false, point 1 not payable)", Game.lastCall());

		WebNetInterface.setNextResult(1000);
		AndroidHelper.QQGamePrePay("002");
		assertEquals("PrePayFinish(true, point 2 payable)", Game.lastCall());
		QQGameHelper2.ShareInstance().QQGameMakePay("002");
		Game.idle();
		assertEquals("PayFinish(true)", Game.lastCall());

		QQGameHelper2.ShareInstance().QQGameMakePay("005");
		Game.idle();
		assertEquals("PayFinish(false)", Game.lastCall());
	}

	@Test
	public void mobileMarketPaysThroughIcmccAndRekoo() {
		Game.start("46000", null, null);
		ICMCC.Instance().InitState();
		Game.idle();
		// Initialising shows the init result as a toast once the looper drains.
		assertEquals("初始化结果：init ok", ShadowToast.getTextOfLatestToast());

		SMSPurchase.setNextResult(SMSPurchase.ORDER_OK);
		ICMCC.MakePay("001");
		Game.idle();
		// A progress dialog was shown during the pay and is closed once the result arrives.
		assertTrue(Game.dialog() instanceof ProgressDialog);
		assertFalse(Game.dialog().isShowing());
		assertEquals("ICMCC.PayFinish(true)", Game.lastCall());

		// After initState(0), the pay is answered through the same ICMCC call, unpaid, and leaves
		// no dialog showing.
		IRekooHelper.Instance().initState(0);
		IRekooHelper.MakePay("001");
		Game.idle();
		assertEquals("ICMCC.PayFinish(false)", Game.lastCall());
		assertFalse(Game.dialog().isShowing());
	}

	@Test
	public void itemIdsByBillingIndex() {
		Game.start("46003", null, null);
		// Each helper maps its own billing index to an item id; unknown indexes and null give an
		// empty string.
		assertEquals("005", CMCCHelper.Instance().GetItemIdByBillingIndex("005"));
		assertEquals("011", TelecomHelper.Instance().GetItemIdByBillingIndex("150014"));
		assertEquals("011", UnicomHelper.Instance().GetItemIdByBillingIndex("001"));
		for (String unknown : new String[] { "150099", null }) {
			assertEquals("", CMCCHelper.Instance().GetItemIdByBillingIndex(unknown));
			assertEquals("", TelecomHelper.Instance().GetItemIdByBillingIndex(unknown));
			assertEquals("", UnicomHelper.Instance().GetItemIdByBillingIndex(unknown));
		}

		// A set channel is logged as it is, and an empty channel is logged as 0.
		TelecomHelper.Instance().setChannel("7");
		TelecomHelper.Instance().TelecomMakePay("001");
		TelecomHelper.Instance().setChannel("");
		TelecomHelper.Instance().TelecomMakePay("001");
		assertEquals("telecomPay channel = 7", ShadowLog.getLogsForTag("com.jalvivik.GrannySeason").get(0).msg);
		assertEquals("telecomPay channel = 0", ShadowLog.getLogsForTag("com.jalvivik.GrannySeason").get(1).msg);
	}
}
