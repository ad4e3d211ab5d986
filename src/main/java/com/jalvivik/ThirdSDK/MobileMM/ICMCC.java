/*
 * Singleton that drives the SMS purchase SDK. InitState fills the map from game item IDs to pay
 * codes, configures SMSPurchase, builds the handler and listener and starts SDK initialisation.
 * MakePay posts a task that shows a progress dialog and places the order. IAPListener later calls
 * native PayFinish and dismissProgressDialog. purchase and mListener are set only in InitState, so
 * it must run before MakePay.
 */
package com.jalvivik.ThirdSDK.MobileMM;

import android.app.ProgressDialog;
import android.util.Log;

import com.jalvivik.ThirdSDK.AndroidHelper;

import java.util.HashMap;

import mm.sms.purchasesdk.SMSPurchase;

public class ICMCC {
	private static ICMCC m_instance = null;
	/**
	 * Game item IDs "001" to "012" mapped to the pay codes passed to smsOrder.
	 */
	private HashMap<String, String> mGoodMap = new HashMap<String, String>();
	static String tempGoodId = null;

	private void InitGoodMap() {
		mGoodMap.put("001", "30000827798206");
		mGoodMap.put("002", "30000827798207");
		mGoodMap.put("003", "30000827798208");
		mGoodMap.put("004", "30000827798205");
		mGoodMap.put("005", "30000827798202");
		mGoodMap.put("006", "30000827798203");
		mGoodMap.put("007", "30000827798209");
		mGoodMap.put("008", "30000827798210");
		mGoodMap.put("009", "30000827798211");
		mGoodMap.put("010", "30000827798212");
		mGoodMap.put("011", "30000827798201");
		mGoodMap.put("012", "30000827798204");
	}

	public static ICMCC Instance() {
		if (m_instance == null) {
			m_instance = new ICMCC();
		}
		return m_instance;
	}

	/**
	 * Returns null for an unknown ID, and for every ID until InitState has filled the map.
	 */
	public static String getGoodCode(String strID) {
		return Instance().mGoodMap.get(strID);
	}

	public void InitState() {
		InitGoodMap();
		purchase = SMSPurchase.getInstance();
		purchase.setAppInfo(appID, appKey);
		// The listener is stored in a static field so that every order in MakePay reports to the
		// same IAPListener.
		iapHandler = new IAPHandler(AndroidHelper.cocosActivity);
		mListener = new IAPListener(AndroidHelper.cocosActivity, iapHandler);
		purchase.smsInit(AndroidHelper.cocosActivity, mListener);
		Log.e("eee", "---- init finisehhh-----");

	}

	/**
	 * One static dialog is created once and reused; the isShowing check keeps a second MakePay
	 * from showing it twice.
	 */
	private static void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(AndroidHelper.cocosActivity);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setCancelable(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	/**
	 * Does nothing when the dialog was never created or is hidden, so IAPListener can call it
	 * after every result.
	 */
	public static void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	public static void QuitGame() {
	}

	public static void getMoreGame() {
	}

	public static boolean IsMusicEnabled() {
		Log.e("GrannyCMCC", "CMCC InitState3");
		return true;
	}

	/**
	 * Implemented in native code; IAPListener passes true only for the codes it treats as success.
	 */
	public static native void PayFinish(boolean bFinish);

	public static void MakePay(final String strID) {
		// The dialog and the order run later on the thread behind AndroidHelper.ymHandler, not on
		// the caller's thread.
		AndroidHelper.ymHandler.post(new Runnable() {
			public void run() {
				showProgressDialog();
				Log.i("eee", "--- eee ---1");
				try {
					Log.i("eee", "--- eee ---" + strID);
					Log.i("eee", "--- eee ---" + ICMCC.getGoodCode(strID));
					ICMCC.purchase.smsOrder(AndroidHelper.cocosActivity,
							ICMCC.getGoodCode(strID), ICMCC.mListener, "");
				} catch (Exception e) {
					// On an exception the task returns with the dialog still showing and no
					// PayFinish call.
					e.printStackTrace();
					return;
				}
				Log.i("eee", "--- eee ---2");

			}
		});

	}

	public void RekooMakePay(String strID) {
		MakePay(strID);
	}

	private static final String appID = "YOUR_APP_ID";
	private static final String appKey = "YOUR_APP_KEY";

	private static ProgressDialog mProgressDialog = null;

	private static SMSPurchase purchase = null;

	/**
	 * 接收消息的handler
	 */
	public static IAPHandler iapHandler = null;
	/**
	 * 监听计费结果
	 */
	public static IAPListener mListener = null;
}
