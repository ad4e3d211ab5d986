package com.tencent.unipay.offline;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.tencent.unipay.offline.common.TencentUnipayDataInterface;
import com.tencent.unipay.offline.sms.TencentUnipayUnicomGameBase;
import com.tencent.unipay.offline.tools.TencentUnipaySMSDataReportManager;

/**
 * Entry point of the offline SMS pay library. The activity and the callback are static because the
 * dialogs' listeners reach them from anywhere in the library.
 */
public class TencentUnipayAPI {
	public static Activity fromActivity = null;
	public static TencentUnipayCallBack TencentUnipaycallBack = null;

	public TencentUnipayAPI(Activity activity) {
		fromActivity = activity;
	}

	/**
	 * Starts the data report manager, which sends what an earlier run saved. env is kept for the
	 * callers' signature; this library has one report server, set in TencentUnipayNetworkManager.
	 */
	public void init(int env) {
		TencentUnipayDataInterface data = TencentUnipayDataInterface.singleton();
		data.setDevType(Build.MODEL);
		data.setOperator(((TelephonyManager) fromActivity.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator());
		TencentUnipaySMSDataReportManager.getInstance(fromActivity).init();
	}

	/** 1: Unicom WO store game base, 2: Unicom broadband game base. */
	public void setGameBase(int gameBase) {
		TencentUnipayDataInterface.singleton().setGameBase(gameBase);
	}

	public void setCallBack(TencentUnipayCallBack callBack) {
		TencentUnipaycallBack = callBack;
	}

	/**
	 * Stores the order, then shows the confirmation dialog of the game base.
	 */
	public void smsPayEntry(String offerId, String channelId, String gameId, String gameName,
			String goodsId, String goodsName, int pointId, String money) {
		TencentUnipayDataInterface data = TencentUnipayDataInterface.singleton();
		data.setOfferId(offerId);
		data.setChannelId(channelId);
		data.setGameId(gameId);
		data.setGameName(gameName);
		data.setGoodsId(goodsId);
		data.setGoodsName(goodsName);
		data.setPointId(pointId);
		data.setMoney(money);
		if (data.getGameBase() == 1) {
			TencentUnipayUnicomGameBase.getInstance().showUnicomWOPayDialog();
		} else if (data.getGameBase() == 2) {
			TencentUnipayUnicomGameBase.getInstance().showUnicomKDPayDialog();
		}
	}

	/** Saves what is still unreported for the next run. */
	public void destory() {
		TencentUnipaySMSDataReportManager.getInstance(fromActivity).destory();
	}
}
