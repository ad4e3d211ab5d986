/*
 * Singleton bridge between the game and the GameInterface billing SDK. Instance() builds the one
 * helper and fills a table of twelve goods keyed "001" to "012", each holding a billing ID, a
 * repeat flag, a label and a price. CMCCInit stores the context that CMCCQuit later hands to the
 * exit dialog, so it has to run first. CMCCMakePay looks up the good and starts billing with this
 * object as the callback. onResult reports the outcome through AndroidHelper.SendPayFinish, and
 * GetItemIdByBillingIndex maps a billing ID back to its table key.
 */
package com.jalvivik.ThirdSDK.CMCC;

import android.content.Context;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.jalvivik.ThirdSDK.AndroidHelper;
import com.jalvivik.ThirdSDK.Utils.JalvivikDebug;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CMCCHelper implements GameInterface.IPayCallback {
	private static CMCCHelper g_instance = null;
	private Context mContext = null;

	/**
	 * One purchasable good; only mIsRepeated and mCmccID are read in this class, and both go to
	 * doBilling.
	 */
	class CMCCGoodInfo {
		public boolean mIsRepeated;
		public String mCmccID;
		public String mContext;
		public String mMoney;

		public CMCCGoodInfo(String cmccID, boolean isRepeated,
				String context, String money) {
			mCmccID = cmccID;
			mIsRepeated = isRepeated;
			mContext = context;
			mMoney = money;
		}
	}
	
	/**
	 * Keyed by the game's item ID; in the shipped table each key equals its mCmccID, so a reverse
	 * lookup returns the same string.
	 */
	private HashMap<String, CMCCGoodInfo> mGoodsInfos = new HashMap<String, CMCCGoodInfo>();

	/**
	 * Set by CMCCMakePay and reset to "" after every result; nothing else in this class reads it.
	 */
	private String itemID = "";
	
	private CMCCHelper() {

	}

	public static CMCCHelper Instance() {
		if (g_instance == null) {
			g_instance = new CMCCHelper();
			// Filling the table right after construction means any caller that goes through
			// Instance() sees all twelve goods.
			g_instance.InitGoodInfos();
		}
		return g_instance;
	}
	
	public void InitGoodInfos() {
		// Arguments are billing ID, repeat flag, label and price, e.g. "001" is repeatable at
		// "2.00".
		mGoodsInfos.put("001", new CMCCGoodInfo("001", true, "20000金币", "2.00"));
		mGoodsInfos.put("002", new CMCCGoodInfo("002", false, "80000金币", "4.00"));
		mGoodsInfos.put("003", new CMCCGoodInfo("003", false, "150000金币", "6.00"));
		mGoodsInfos.put("004", new CMCCGoodInfo("004", true, "300宝石", "10.00"));
		mGoodsInfos.put("005", new CMCCGoodInfo("005", true, "礼包", "6.00"));
		mGoodsInfos.put("006", new CMCCGoodInfo("006", true, "大礼包", "10.00"));
		mGoodsInfos.put("007", new CMCCGoodInfo("007", true, "一键满级", "6.00"));
		mGoodsInfos.put("008", new CMCCGoodInfo("008", true, "遗忘", "2.00"));
		mGoodsInfos.put("009", new CMCCGoodInfo("009", true, "四级道具", "2.00"));
		mGoodsInfos.put("010", new CMCCGoodInfo("010", false, "五级道具", "4.00"));
		mGoodsInfos.put("011", new CMCCGoodInfo("011", false, "魔法书", "4.00"));
		mGoodsInfos.put("012", new CMCCGoodInfo("012", true, "超级复活", "1.00"));
	}

	public void CMCCInit(Context context) {
		mContext = context;
		// The SDK is initialised with AndroidHelper.cocosActivity; the passed context is kept only
		// for the exit dialog.
		GameInterface.initializeApp(AndroidHelper.cocosActivity);
	}

	public void CMCCQuit() {
		// onConfirmExit ends the app through AndroidHelper.SystemQuit, while cancelling leaves the
		// game running untouched.
		GameInterface.exit(mContext,
				new GameInterface.GameExitCallback() {
					@Override
					public void onConfirmExit() {
						AndroidHelper.SystemQuit();
					}

					@Override
					public void onCancelExit() {

					}
				});
	}

	public boolean CMCCMusicEnabled() {
		return GameInterface.isMusicEnabled();
	}
	
	public void CMCCMakePay(String itemID) {
		this.itemID = itemID;
		
		// An itemID missing from the table makes get return null, so this line throws
		// NullPointerException before billing starts.
		JalvivikDebug.LogD("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + mGoodsInfos.get(itemID).mIsRepeated);
		Log.e("GrannySeason", "~~~~~~~" + AndroidHelper.cocosActivity);
		Log.e("GrannySeason", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + mGoodsInfos.get(itemID).mIsRepeated
				+ "," + mGoodsInfos.get(itemID).mCmccID);
		// Passes true, the good's repeat flag, its billing ID and null, with this as the callback
		// so the outcome lands in onResult.
		GameInterface.doBilling(AndroidHelper.cocosActivity, true, mGoodsInfos.get(itemID).mIsRepeated,
				mGoodsInfos.get(itemID).mCmccID, null, this);
	}
	
	@Override
	public void onResult(int resultCode, String billingIndex, Object obj) {
		// Only code 1 reports success; 2, 3 and any other value all send false, so the game cannot
		// tell failure from cancellation.
		switch (resultCode) {
		case 1: {
			// 购买成功回调
			AndroidHelper.SendPayFinish(true);
			break;
		}
		case 2: {
			// 购买失败回调
			AndroidHelper.SendPayFinish(false);
			break;
		}
		case 3: {
			// 购买取消回调
			AndroidHelper.SendPayFinish(false);
			break;
		}
		default:
			AndroidHelper.SendPayFinish(false);
			break;
		}

		itemID = "";
	}
	
	/**
	 * Linear scan over the table; goodID is cleared after each non-matching entry, so no match or
	 * an empty table yields "", and "004" yields "004".
	 */
	public String GetItemIdByBillingIndex(String billingIndex) {
		String goodID = "";
		
		Iterator<Map.Entry<String, CMCCGoodInfo>> iter = mGoodsInfos.entrySet().iterator();
		while(iter.hasNext()) {
			Map.Entry<String, CMCCGoodInfo> entry = iter.next();
			goodID = entry.getKey();
			CMCCGoodInfo goodInfo = entry.getValue();
			if(goodInfo.mCmccID.equals(billingIndex)) {
				break;
			}
			goodID = "";
		}
		
		return goodID;
	}
}
