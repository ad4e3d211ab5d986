/*
 * Robolectric tests of the Unicom game-base payment path. Each test starts the game on SIM
 * operator 46001. It then either pays through AndroidHelper.MakePay or calls buildOrderId
 * directly, and checks the dialog, the latest toast and the broadband fare point held by the
 * TencentUnipayDataInterface singleton.
 */
package com.tencent.unipay.offline.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.jalvivik.GrannySeason.Game;
import com.jalvivik.GrannySeason.R;
import com.jalvivik.ThirdSDK.AndroidHelper;
import com.tencent.unipay.offline.common.TencentUnipayDataInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TencentUnipayUnicomGameBaseTest {
	@Test
	public void broadbandDialogOnlyForWholeAmountsBelowTen() {
		Game.start("46001", null, null);
		TencentUnipayDataInterface.singleton().setGameBase(2);
		AndroidHelper.MakePay(2, "003");
		Game.idle();
		Dialog dialog = Game.dialog();
		assertTrue(dialog.isShowing());
		assertEquals("宽带公司开发中,1.1版本暂不支持宽带公司",
				((TextView) dialog.findViewById(R.id.unipay_id_DialogMessage)).getText().toString());
		assertEquals(6, TencentUnipayDataInterface.singleton().getKdFarePoint());
		dialog.dismiss();

		// The second pay opens no new dialog, since Game.dialog() still returns the dismissed one.
		// It answers with a toast instead and leaves the fare point at 6.
		AndroidHelper.MakePay(2, "004");
		Game.idle();
		assertEquals(dialog, Game.dialog());
		assertEquals("联通宽带公司游戏基地暂不支持购买该金额的道具", ShadowToast.getTextOfLatestToast());
		assertEquals(6, TencentUnipayDataInterface.singleton().getKdFarePoint());
	}

	@Test
	public void orderIdPadsOfferAndGoods() {
		Game.start("46001", null, null);
		// The offer is padded with X to 11 characters and the goods to 15: "123" gains 8 X and "6"
		// gains 14, so with the 10-character prefix the id is 36 characters long.
		assertEquals("0123456789" + "123XXXXXXXX" + "6XXXXXXXXXXXXXX",
				TencentUnipayUnicomGameBase.buildOrderId("0123456789", "123", "6"));
		assertEquals(0, ShadowToast.shownToastCount());
		// A 12-character offer is kept whole rather than cut to 11, and a toast calls it invalid;
		// the call above must have shown no toast.
		assertEquals("0123456789" + "123456789012" + "6XXXXXXXXXXXXXX",
				TencentUnipayUnicomGameBase.buildOrderId("0123456789", "123456789012", "6"));
		assertEquals("offerid非法", ShadowToast.getTextOfLatestToast());
	}
}
