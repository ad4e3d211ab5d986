/*
 * Wraps the Qihoo game center SDK. initState hands the activity to Matrix.init, and Login launches
 * the SDK's ContainerActivity with a login bundle. The result string from the dispatcher callback
 * is forwarded to procGotTokenInfoResult.
 */
package com.jalvivik.ThirdSDK.QIHU;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

public class QIHUHelper {
	
	private static QIHUHelper m_instance = null;
	
	public static QIHUHelper Instance()
	{
		if (m_instance == null)
		{
			m_instance = new QIHUHelper();
		}
		
		return m_instance;
	}
	
	public void initState(Activity context)
	{
		Matrix.init(context);
	}
	
	public void Login(Context context)
	{
		// Always requests landscape orientation.
		doSdkLogin(context,true);
	}
	
	/**
	 * The bundle carries the orientation flag, an empty background picture value and the request
	 * function code, and is attached to the intent as extras.
	 */
	protected void doSdkLogin(Context context, boolean isLandScape) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape);
		bundle.putString("ui_background_pictrue", "");
		bundle.putInt("function_code", 257);
		final Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtras(bundle);
		Matrix.invokeActivity(context, intent, new IDispatcherCallback() {
			
			@Override
			public void onFinished(String data) {
				// Receives the SDK's result string when the launched activity finishes.
				procGotTokenInfoResult(data);
			}
		});
		
	}
	
	private void procGotTokenInfoResult(String data)
	{
	}
}
