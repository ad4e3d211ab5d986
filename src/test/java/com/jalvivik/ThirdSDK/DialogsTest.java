/*
 * Works AndroidHelper's dialogs as a player would and checks, through the native calls in
 * Game.megjb, whether the game was told. The dialogs are the confirmation with a never-show check
 * box, the quit confirmation, the CMCCHelper exit dialog that leads back to it, and the prize-code
 * dialog.
 */
package com.jalvivik.ThirdSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jalvivik.GrannySeason.Game;
import com.jalvivik.GrannySeason.GameShell;
import com.jalvivik.GrannySeason.GrannySeason;
import com.jalvivik.GrannySeason.R;
import com.jalvivik.ThirdSDK.CMCC.CMCCHelper;
import com.jalvivik.ThirdSDK.Prize.IDlgPrize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	/**
	 * Shows the dialog, sets the check box and presses the positive button, draining the looper
	 * after showing and after the press.
	 */
	private static void confirmZX(boolean ticked) {
		AndroidHelper.ShowZXDialog();
		Game.idle();
		AlertDialog dialog = (AlertDialog) Game.dialog();
		((CheckBox) dialog.findViewById(R.id.check_nevershow)).setChecked(ticked);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
	}

	@Test
	public void zxDialogTellsTheGameOnlyWhenTicked() {
		Game.start("46000", null, null);
		// The count taken before confirming shows that an unticked confirm adds no call, while a
		// ticked one ends with ZXUncheck().
		int calls = Game.megjb().size();
		confirmZX(false);
		assertEquals(calls, Game.megjb().size());
		confirmZX(true);
		assertEquals("ZXUncheck()", Game.lastCall());
	}

	@Test
	public void quitDialogs() {
		GrannySeason game = Game.start("46000", null, null).get();
		AndroidHelper.SystemQuit();
		Game.idle();
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认要退出宫爆老奶奶吗？", shadowOfMessage(quit));
		// The negative button closes the quit dialog without finishing the activity.
		quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Game.idle();
		assertFalse(quit.isShowing());
		assertFalse(game.isFinishing());

		CMCCHelper.Instance().CMCCQuit();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		// Confirming the exit dialog opens the quit confirmation again, with the same message, and
		// it stays shown.
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
		assertEquals("确认要退出宫爆老奶奶吗？", shadowOfMessage(ShadowAlertDialog.getLatestAlertDialog()));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	private static String shadowOfMessage(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	private static Dialog showPrize() {
		GameShell.settle(new Runnable() {
			public void run() {
				IDlgPrize.ShowPrizeDlg();
			}
		});
		assertTrue(Game.dialog().isShowing());
		return Game.dialog();
	}

	@Test
	public void prizeCodeMustHaveTwelveCharacters() {
		Game.start("46000", null, null);
		Dialog prize = showPrize();
		int calls = Game.megjb().size();
		((EditText) prize.findViewById(R.id.my_edit)).setText("ABCDEF12345");
		Game.click(R.id.btn_duihuan);
		assertEquals("您输入的兑换码有问题哦，亲！", ShadowToast.getTextOfLatestToast());
		assertTrue(prize.isShowing());
		assertEquals(calls, Game.megjb().size());

		((EditText) prize.findViewById(R.id.my_edit)).setText("ABCDEF123456");
		Game.click(R.id.btn_duihuan);
		assertFalse(prize.isShowing());
		assertEquals("PrizeAdd(ABCDEF123456)", Game.lastCall());

		prize = showPrize();
		// Closing adds no call, so the count is one above the start, from the single PrizeAdd.
		Game.click(R.id.btn_close);
		assertFalse(prize.isShowing());
		assertEquals(calls + 1, Game.megjb().size());
	}
}
