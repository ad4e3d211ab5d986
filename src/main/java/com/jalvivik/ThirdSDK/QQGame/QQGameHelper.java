/*
 * Singleton wrapping the Tencent offline Unipay SMS API. init stores the context, fills a table of
 * twelve goods, creates the API from the context cast to Activity and registers a callback. The
 * callback toasts the outcome and reports it through AndroidHelper.SendPayFinish. makePay posts a
 * smsPayEntry call with the good's unicom point, name, point ID and price to
 * AndroidHelper.uiHandler. onDestory releases the API.
 */
package com.jalvivik.ThirdSDK.QQGame;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.jalvivik.ThirdSDK.AndroidHelper;
import com.tencent.unipay.offline.TencentUnipayAPI;
import com.tencent.unipay.offline.TencentUnipayCallBack;

import java.util.HashMap;

public class QQGameHelper {
	private static QQGameHelper instance = null;
	private TencentUnipayAPI smsAPI;
	private Context mContext;

	private HashMap<String, MapContact> m_Map = new HashMap<String, MapContact>();

	/**
	 * Every entry uses point ID 1 and the same TeleID; only the unicom ID, name, point ID and
	 * price reach smsPayEntry.
	 */
	class MapContact {
		public int m_PointID;// 支付点的id
		public String m_GoodName;// 商品名称
		public String m_TeleID;// 电信通道短信点位
		public String m_UnicomID;// 联通通道短信点位
		public String m_Price;

		public MapContact(int PointID, String GoodName, String TeleID,
				String UnicomID, String Price) {
			m_PointID = PointID;
			m_GoodName = GoodName;
			m_TeleID = TeleID;
			m_UnicomID = UnicomID;
			m_Price = Price;
		}
	}

	public static QQGameHelper getInstance() {
		if (instance == null) {
			instance = new QQGameHelper();
		}
		return instance;
	}

	/**
	 * Stored by makePay but read nowhere in this class.
	 */
	private String mItemID;

	public void init(Context context) {
		mContext = context;
		InitMap();
		// The context must be an Activity, otherwise the cast throws ClassCastException.
		smsAPI = new TencentUnipayAPI((Activity) context);
		smsAPI.init(0);
		smsAPI.setGameBase(1);
		smsAPI.setCallBack(new TencentUnipayCallBack() {

			@Override
			public void OnResult(int resultCode, String resultMsg) {
				// Code 0 gets the success toast and code 2 the timeout toast; every other code
				// reports failure without a toast.
				if (resultCode == 0) {
					Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
					AndroidHelper.SendPayFinish(true);
				} else if (resultCode == 2) {
					Toast.makeText(mContext, "短信发送超时", Toast.LENGTH_SHORT)
							.show();
					AndroidHelper.SendPayFinish(false);
				} else {
					resultMsg.length();
					AndroidHelper.SendPayFinish(false);
				}
			}

		});
		Log.e("eee", "init success ------ ");

		Log.i("eee", "init --- === tencent");
	}

	public void makePay(final String itemID) {
		mItemID = itemID;

		// An itemID missing from m_Map throws NullPointerException here, before anything is
		// posted.
		Log.i("eee", "itemID : " + itemID + "unicomID : " + m_Map.get(itemID).m_UnicomID);

		AndroidHelper.uiHandler.post(new Runnable() {
			public void run() {
				// If init has not run, the posted task does nothing and no pay result is ever
				// sent.
				if (smsAPI != null) {
					smsAPI.smsPayEntry("YOUR_OFFER_ID", "2002", "YOUR_OFFER_ID",
							"宫爆老奶奶",
							m_Map.get(itemID).m_UnicomID, m_Map.get(itemID).m_GoodName,
							m_Map.get(itemID).m_PointID, m_Map.get(itemID).m_Price);
				}
			}
		});

	}

	public void onResume() {

	}

	public void onDestory() {
		if (smsAPI != null) {
			smsAPI.destory();
		}
	}

	private void InitMap() {
		// Arguments are point ID, name, tele ID, unicom ID and price as a string, e.g. "001" uses
		// unicom point "6" at price "2".
		m_Map.put("001", new MapContact(1, "20000金币", "150131", "6", "2"));
		m_Map.put("002", new MapContact(1, "80000金币", "150131", "7", "4"));
		m_Map.put("003", new MapContact(1, "150000金币", "150131", "8", "6"));
		m_Map.put("004", new MapContact(1, "300宝石", "150131", "5", "10"));
		m_Map.put("005", new MapContact(1, "礼包", "150131", "2", "6"));
		m_Map.put("006", new MapContact(1, "大礼包", "150131", "3", "10"));
		m_Map.put("007", new MapContact(1, "一键满级", "150131", "9", "6"));
		m_Map.put("008", new MapContact(1, "遗忘", "150131", "10", "2"));
		m_Map.put("009", new MapContact(1, "四级道具", "150131", "11", "2"));
		m_Map.put("010", new MapContact(1, "五级道具", "150131", "12", "4"));
		m_Map.put("011", new MapContact(1, "魔法书", "150131", "1", "4"));
		m_Map.put("012", new MapContact(1, "超级复活", "150131", "4", "1"));
	}
}
