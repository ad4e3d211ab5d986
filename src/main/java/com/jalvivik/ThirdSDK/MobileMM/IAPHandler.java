package com.jalvivik.ThirdSDK.MobileMM;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Receives the messages of IAPListener; 10000 carries the readable init result, shown as a toast.
 */
public class IAPHandler extends Handler {
	private Activity mActivity;

	public IAPHandler(Activity activity) {
		mActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 10000) {
			Toast.makeText(mActivity, (String) msg.obj, Toast.LENGTH_SHORT).show();
		}
	}
}
