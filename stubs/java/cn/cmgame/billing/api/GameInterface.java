/*
 * Stand-in for the China Mobile game billing SDK, which no registry serves: billing is not rebuilt
 * here. Every order answers unpaid (2) unless a test's own setNextResult(1) made the next one paid.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class GameInterface {
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	private static int nextResult = 2;

	/** For tests only: the next doBilling answers this code. */
	public static void setNextResult(int resultCode) {
		nextResult = resultCode;
	}

	public static void initializeApp(Activity activity) {
		Log.i("GameInterface", "initializeApp " + activity.getPackageName());
	}

	public static void doBilling(Activity activity, boolean useSms, boolean isRepeated,
			final String billingIndex, String cpParam, final IPayCallback callback) {
		final int result = nextResult;
		nextResult = 2;
		Log.i("GameInterface", "doBilling " + billingIndex + " repeated=" + isRepeated);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onResult(result, billingIndex, null);
			}
		});
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context)
				.setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				})
				.setNegativeButton("Back", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				})
				.show();
	}

	public static boolean isMusicEnabled() {
		return true;
	}
}
