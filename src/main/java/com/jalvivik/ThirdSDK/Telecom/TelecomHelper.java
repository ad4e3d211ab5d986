/*
 * Holds a catalog that maps item ids "001" to "012" to billing records, each with a billing code,
 * a repeat flag, a text and a price. The catalog is filled once, when Instance first creates the
 * singleton. TelecomMakePay records the requested item and posts a task to the UI handler.
 * setChannel stores the channel number that TelecomMakePay logs. GetItemIdByBillingIndex performs
 * the reverse lookup, from billing code back to item id.
 */
package com.jalvivik.ThirdSDK.Telecom;

import android.content.Context;

import com.jalvivik.ThirdSDK.AndroidHelper;
import com.jalvivik.ThirdSDK.Utils.JalvivikDebug;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TelecomHelper {
	private static TelecomHelper g_instance = null;
	private Context mContext = null;

	public static TelecomHelper Instance()
	{
		if(g_instance==null)
		{
			g_instance = new TelecomHelper();
			g_instance.InitGoodInfos();
		}
		return g_instance;
	}
	
	private TelecomHelper()
	{

	}
    /**
     * Adds twelve entries whose prices are decimal strings such as "2.00". Because put replaces an
     * existing key, a second call leaves the same twelve entries in place.
     */
    public void InitGoodInfos()
    {
    	mGoodsInfos.put("001", new TELEGoodInfo("150019", true, "20000"+"金币", "2.00"));
    	mGoodsInfos.put("002", new TELEGoodInfo("150020", false, "80000"+"金币", "4.00"));
    	mGoodsInfos.put("003", new TELEGoodInfo("150021", false, "150000"+"金币", "6.00"));

    	mGoodsInfos.put("004", new TELEGoodInfo("150018", true, "300"+"宝石", "10.00"));
    	mGoodsInfos.put("005", new TELEGoodInfo("150015", true, ""+"老奶奶礼包", "6.00"));
    	mGoodsInfos.put("006", new TELEGoodInfo("150016", true, ""+"老奶奶大礼包", "10.00"));

    	mGoodsInfos.put("007", new TELEGoodInfo("150022", true, ""+"一键满级", "6.00"));
    	mGoodsInfos.put("008", new TELEGoodInfo("150023", true, ""+"遗忘", "2.00"));
    	mGoodsInfos.put("009", new TELEGoodInfo("150024", true, "寻宝大作战道具4级", "2.00"));
    	
    	mGoodsInfos.put("010", new TELEGoodInfo("150025", false, "寻宝大作战道具4级", "4.00"));
    	
    	mGoodsInfos.put("011", new TELEGoodInfo("150014", false, "魔法书", "4.00"));
    	mGoodsInfos.put("012", new TELEGoodInfo("150017", true
    			, "超级复活", "1.00"));

    }
	/**
	 * Field initializers run during construction, so this map already exists when Instance calls
	 * InitGoodInfos.
	 */
	private HashMap<String ,TELEGoodInfo> mGoodsInfos = new HashMap<String ,TELEGoodInfo>();
	private String mItemID="";
	public void TelecomInit(Context context)
	{
		mContext = context;
	}

	private int m_Channel = 0;

	/**
	 * A null or empty string gives 0 and "12" gives 12. Any other non-numeric text makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public void setChannel(String channel){
		if(channel == null || channel.equals(""))
			m_Channel = 0;
		else
			m_Channel = Integer.parseInt(channel);
	}
	/**
	 * Logs the current channel and keeps itemID in mItemID before posting to the UI handler.
	 */
	public void TelecomMakePay(String itemID)
	{
		JalvivikDebug.LogE("telecomPay channel = "+m_Channel);
		mItemID = itemID;
		
		AndroidHelper.uiHandler.post(new Runnable()
        {
			@Override
			public void run() {
			}
        });
	}

	/**
	 * Scans every entry and returns the key of the first record whose billing code matches; for
	 * example, "150014" returns "011". No two entries share a code, so HashMap iteration order
	 * cannot change the result. A code that is not present, or a null code, returns "".
	 */
	public String GetItemIdByBillingIndex(String billingIndex){
		Iterator<Map.Entry<String, TELEGoodInfo>> iter = mGoodsInfos.entrySet().iterator();
		while(iter.hasNext()) {
			Map.Entry<String, TELEGoodInfo> entry = iter.next();
			String goodID = entry.getKey();
			TELEGoodInfo goodInfo = entry.getValue();

			if(goodInfo.mTeleID.equals(billingIndex)) {
				return goodID;
			}
		}

		return "";
	}
	/**
	 * 商品数据对象
	 */
	class TELEGoodInfo {
		/** 计费代码 */
		public String mTeleID;


		/** 按次支付多笔支付 */
		public boolean mIsRepeated;


		/**
		 * Holds the display text built in InitGoodInfos, not an Android Context.
		 */
		public String mContext;

		/**
		 * Holds the price as a decimal string; for example, item "001" has "2.00".
		 */
		public String mMoney;

		/**
		 * Stores the four values in the same order as the arguments.
		 */
		public TELEGoodInfo(String teleID, boolean isRepeated, String context, String money) {
			mTeleID = teleID;
			mIsRepeated = isRepeated;
			mContext = context;
			mMoney = money;
		}
	}

}
