/*
 * Robolectric tests of start-up and of AndroidHelper's device queries. They cover the activity
 * registered in AndroidHelper, the mobile type sent for each SIM operator code, the device ids and
 * the wake lock across pause and resume. They also check that debug output stays off until
 * JalvivikDebug.Init gets an activity.
 */
package com.jalvivik.GrannySeason;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Toast;

import com.jalvivik.ThirdSDK.AndroidHelper;
import com.jalvivik.ThirdSDK.Utils.JalvivikDebug;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GrannySeasonTest {
	@Test
	public void startsOnChinaMobile() throws Exception {
		ActivityController<GrannySeason> game = Game.start("46000", null, "860000000000001");
		assertEquals(game.get(), AndroidHelper.cocosActivity);
		assertTrue(Game.megjb().contains("SendMobileType(1)"));
		assertEquals("initializeApp com.jalvivik.GrannySeason", ShadowLog.getLogsForTag("GameInterface").get(0).msg);
		// The wake lock is expected to be held while resumed and released on each pause and after
		// destroy.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		assertEquals("860000000000001", AndroidHelper.IMEI());
		byte[] md5 = MessageDigest.getInstance("MD5").digest("860000000000001".getBytes());
		// UDID is the MD5 of the IMEI as 32 upper-case hex digits. BigInteger(1, ...) reads the
		// digest as positive and %032X pads leading zeros, so a digest starting with a zero byte
		// still gives 32 digits.
		assertEquals(String.format("%032X", new BigInteger(1, md5)), AndroidHelper.UDID());
		assertEquals(AndroidHelper.UDIDOld2(), AndroidHelper.UDIDOld());

		game.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		game.resume().pause().resume().stop().destroy();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void mobileTypeFollowsTheSimOperator() {
		GrannySeason game = Game.start("", null, null).get();
		assertEquals("SendMobileType(0)", Game.lastCall());
		// Expected types pair with codes by index: 46002 gives 1, 46006 gives 2 and 46005 gives 3,
		// while an unknown code and an empty one both give 0. The code is used as the failure
		// message.
		String[] codes = { "46002", "46006", "46005", "46099", "" };
		int[] types = { 1, 2, 3, 0, 0 };
		for (int i = 0; i < codes.length; i++) {
			GameShell.phone(game, codes[i], null, null);
			assertEquals(codes[i], types[i], AndroidHelper.getMobileType(game));
		}
	}

	@Test
	public void debugWorksOnlyAfterInit() {
		GrannySeason game = Game.start("46000", null, null).get();
		// With a null activity, neither the log nor the toast may appear, even after the looper is
		// drained.
		JalvivikDebug.Init(null);
		JalvivikDebug.LogE("before");
		JalvivikDebug.Toast("before");
		Game.idle();
		assertTrue(ShadowLog.getLogsForTag("com.jalvivik.GrannySeason").isEmpty());
		assertNull(ShadowToast.getLatestToast());

		JalvivikDebug.Init(game);
		JalvivikDebug.LogD("after");
		AndroidHelper.Toast("shown");
		Game.idle();
		assertEquals("after", ShadowLog.getLogsForTag("com.jalvivik.GrannySeason").get(0).msg);
		assertEquals("shown", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
	}
}
