/*
 * Stand-in for the Umeng feedback SDK, which no registry serves: the feedback service is not
 * rebuilt. Opening it starts the feedback screen's intent, as the SDK opens its screen.
 */
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public class UMFeedbackService {
	public static final String ACTION_FEEDBACK = "com.umeng.fb.action.FEEDBACK";

	private static boolean goBackButtonVisible = false;
	private static NotificationType replyNotification = null;

	public static void enableNewReplyNotification(Context context, NotificationType type) {
		replyNotification = type;
	}

	public static void setGoBackButtonVisible() {
		goBackButtonVisible = true;
	}

	public static void openUmengFeedbackSDK(Context context) {
		Intent intent = new Intent(ACTION_FEEDBACK);
		intent.putExtra("goBackButtonVisible", goBackButtonVisible);
		intent.putExtra("replyNotification", String.valueOf(replyNotification));
		context.startActivity(intent);
	}
}
