/*
 * Test helper: start builds the activity with Robolectric and hands the SIM operator, IMSI and
 * IMEI to GameShell.phone. It then runs the create and resume callbacks and drains the main
 * looper. The other methods read native calls from log entries tagged megjb and work the latest
 * dialog.
 */
package com.jalvivik.GrannySeason;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as the phone does, and reads back what the native game was told. */
public final class Game {
	public static ActivityController<GrannySeason> start(String sim, String imsi, String imei) {
		ActivityController<GrannySeason> game = Robolectric.buildActivity(GrannySeason.class);
		// The phone is set before setup(), so onCreate already sees it.
		GameShell.phone(game.get(), sim, imsi, imei);
		game.setup();
		idle();
		return game;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The native stand-in's calls so far, e.g. "PayFinish(true)". */
	public static List<String> megjb() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("megjb"))
			calls.add(item.msg);
		return calls;
	}

	public static String lastCall() {
		List<String> calls = megjb();
		// Null when the game has had no call yet.
		return calls.isEmpty() ? null : calls.get(calls.size() - 1);
	}

	public static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	public static void click(int id) {
		dialog().findViewById(id).performClick();
		idle();
	}
}
