/*
 * Wraps logging and toasts behind a context stored by Init. Before Init runs, every call does
 * nothing. Logs use the package name as their tag.
 */
package com.jalvivik.ThirdSDK.Utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class JalvivikDebug {
	private static Context m_context = null;
	public static void Init(Context context)
	{
		m_context = context;
	}
	public static void LogD(String strLog)
	{
		if(m_context!=null)
		{
			Log.d(m_context.getPackageName(), strLog);
		}
	}
	public static void LogE(String strLog)
	{
		if(m_context!=null)
		{
			Log.e(m_context.getPackageName(), strLog);
		}
	}
	public static void Toast(final String strToast)
	{
		if(m_context!=null)
		{
			// The cast throws ClassCastException when Init was given a context that is not an
			// Activity.
			final Activity activity = (Activity)m_context;
			activity.runOnUiThread(new Runnable(){
				public void run()
				{
					Toast.makeText(m_context, strToast, Toast.LENGTH_SHORT).show();
				}
			});
			
		}
	}
}
