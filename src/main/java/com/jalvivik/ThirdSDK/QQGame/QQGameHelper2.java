/*
 * Singleton around WebNetInterface SMS billing. InitState registers a QQGameEvent and fills a
 * table of nine goods keyed by game item ID. QQGamePrePay queries the SDK about a good's billing
 * point and passes the reply to AndroidHelper.PreFinish. QQGameMakePay sends the billing request;
 * its result comes back through SendSMSCB, which maps it to SendPayFinish. onResume re-registers
 * the current activity with the SDK.
 */
package com.jalvivik.ThirdSDK.QQGame;

import com.jalvivik.ThirdSDK.AndroidHelper;
import com.tencent.webnet.PreSMSReturn;
import com.tencent.webnet.WebNetEvent;
import com.tencent.webnet.WebNetInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class QQGameHelper2 {
	private static QQGameHelper2 m_instance = null;

	/**
	 * m_Key holds the display name, m_Code the billing point, m_Context the description, and
	 * m_Title is empty in every entry; only m_Code is read.
	 */
	class MapContact {
		public String m_Key;
		public int m_Code;
		public String m_Context;
		public String m_Title;

		public MapContact(String key, int code, String context,
				String title) {
			m_Key = key;
			m_Code = code;
			m_Context = context;
			m_Title = title;
		}
	}

	private HashMap<String, MapContact> m_Map = new HashMap<String, MapContact>();

	/**
	 * Public, so instances other than the ShareInstance singleton can be created, each with its
	 * own empty table.
	 */
	public QQGameHelper2() {

	}

	public static QQGameHelper2 ShareInstance() {
		if (m_instance == null) {
			m_instance = new QQGameHelper2();
		}
		return m_instance;
	}

	public void InitState() {
		WebNetInterface.Init(AndroidHelper.cocosActivity, new QQGameEvent());
		InitMap();
	}

	private void InitMap() {
		m_Map.put("001", new MapContact("大礼包", 1, "直接获得188888金币和188宝石",
				""));
		m_Map.put("002", new MapContact("一键满级", 2, "直接一键升级到顶", ""));
		// Several goods share a code, e.g. "003" and "004" both use billing point 2.
		m_Map.put("003", new MapContact("四级道具", 2,
				"购买后此道具升级至4级，可在寻宝模式中使用", ""));
		m_Map.put("004", new MapContact("五级道具", 2,
				"购买后此道具升级至5级，可在寻宝模式中使用", ""));
		m_Map.put("005", new MapContact("20000金币", 3, "直接获得20000金币", ""));
		m_Map.put("006", new MapContact("300宝石", 3, "直接获得300宝石", ""));
		m_Map.put("007", new MapContact("遗忘", 4, "玩家可重置不想要的技能（初始技能以及BB枪无法遗忘）", ""));
		m_Map.put("008", new MapContact("魔法书", 4, "可以直接解锁所有技能（仍需花费金币购买、升级）", ""));
		m_Map.put("009", new MapContact("超级复活", 4,
				"游戏中第二次死亡时可以花费2元原地复活", ""));
	}

	private MapContact GetGoodInfo(String strId) {
		return m_Map.get(strId);
	}

	public void QQGamePrePay(String strId) {
		MapContact mc = GetGoodInfo(strId);
		// An unknown strId leaves mc null, so this call throws NullPointerException.
		PreSMSReturn ret = WebNetInterface.PreSMSBillingPoint(mc.m_Code);
		AndroidHelper.PreFinish(ret.m_bSuccess, ret.m_contents);
		return;
	}

	public void QQGameMakePay(String strId) {
		MapContact mc = GetGoodInfo(strId);
		// Builds a 14-digit timestamp; "hh" is the 12-hour field, so the hour digits range from 01
		// to 12.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddhhmmss");
		String dateString = format.format(new Date());
		WebNetInterface.SMSBillingPoint(mc.m_Code, dateString);
	}

	public void onResume() {
		WebNetInterface.SetCurActivity(AndroidHelper.cocosActivity);
	}

	public class QQGameEvent implements WebNetEvent {
		public QQGameEvent() {
		}

		@Override
		public boolean SendSMSCB(int type, String contents) {
			// Only type 1000 is treated as success; every other type reports failure.
			switch (type) {
			case 1000: {// 短信支付成功
				AndroidHelper.SendPayFinish(true);
				break;
			}
			default:
				AndroidHelper.SendPayFinish(false);
				break;
			}
			// Returns false for every type.
			return false;
		}
	}

}
