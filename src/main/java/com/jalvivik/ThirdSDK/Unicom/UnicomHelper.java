/*
 * Holds a catalog that maps item ids "001" to "012" to records with a Unicom billing code, a name
 * and a whole-number price string. The catalog is filled once, when Instance first creates the
 * singleton. The class also exposes string constants with app and config details. UnicomMakePay
 * records the requested item and posts a task to the UI handler. GetItemIdByBillingIndex maps a
 * billing code back to its item id.
 */
package com.jalvivik.ThirdSDK.Unicom;

import com.jalvivik.ThirdSDK.AndroidHelper;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UnicomHelper {
	private static UnicomHelper g_Instance = null;
	
	public static final String CP_ID = "UNICOM_CP_ID";
	public static final String APP_ID = "UNICOM_APP_ID";
	public static final String KEY_CODE = "UNICOM_KEY_CODE";
	public static final String CP_CODE = "UNICOM_CP_CODE";
	public static final String APP_NAME = "宫爆老奶奶";
	public static final String UID = "";
	public static final String COMPANY_NAME = "Example Interactive Co., Ltd.";
	public static final String TELEPHONE = "000-00000000";
	/**
	 * This map is created at construction, before Instance calls InitGoodsInfo.
	 */
	private HashMap<String ,UnicomGoodInfo> mGoodsInfos = new HashMap<String ,UnicomGoodInfo>();
	/**
	 * Creates the helper lazily and fills its catalog only on that first creation.
	 */
	public static UnicomHelper Instance()
	{
		if(g_Instance==null)
		{
			g_Instance = new UnicomHelper();
			g_Instance.InitGoodsInfo();
		}
		return g_Instance;
	}
	
	private UnicomHelper()
	{

	}
	Format format = new SimpleDateFormat("yyyyMMddHHyyyyMMddHHmmss");
	/**
	 * Item ids and billing codes are separate numbering schemes. For example, item "011" carries
	 * code "001" and item "001" carries code "006", priced "2".
	 */
	public void InitGoodsInfo()
	{

		mGoodsInfos.put("001", new UnicomGoodInfo("006", "20000"+"金币", "2"));
		mGoodsInfos.put("002", new UnicomGoodInfo("007", "80000"+"金币", "4"));
		mGoodsInfos.put("003", new UnicomGoodInfo("008", "150000"+"金币", "6"));

		mGoodsInfos.put("004", new UnicomGoodInfo("005", "300"+"宝石", "10"));
		mGoodsInfos.put("005", new UnicomGoodInfo("002", ""+"老奶奶礼包", "6"));
		mGoodsInfos.put("006", new UnicomGoodInfo("003", ""+"老奶奶大礼包", "10"));

		mGoodsInfos.put("007", new UnicomGoodInfo("009", ""+"一键满级", "6"));
		mGoodsInfos.put("008", new UnicomGoodInfo("010", ""+"遗忘", "2"));
		mGoodsInfos.put("009", new UnicomGoodInfo("011", "寻宝大作战道具4级", "2"));

		mGoodsInfos.put("010", new UnicomGoodInfo("012", "寻宝大作战道具5级", "4"));

		mGoodsInfos.put("011", new UnicomGoodInfo("001", "魔法书", "4"));
		mGoodsInfos.put("012", new UnicomGoodInfo("004", "超级复活"
				, "1"));

	}

	public void InitUnicomSDK() {
	}
	
	/**
	 * Keeps itemID in mItemID before posting to the UI handler.
	 */
	public void UnicomMakePay(String itemID)
	{
		mItemID = itemID;
		AndroidHelper.uiHandler.post(new Runnable(){
			@Override
			public void run() {
			}
		});
	}
	private String mItemID="";
	/**
	 * Matches against billing codes, not item ids, so passing "001" returns "011". Each code
	 * appears only once, so at most one entry matches. An unknown or null code returns "".
	 */
	public String GetItemIdByBillingIndex(String billingIndex){
		for (Iterator<Map.Entry<String, UnicomGoodInfo>> iter = mGoodsInfos
				.entrySet().iterator(); iter.hasNext();) {
			Map.Entry<String, UnicomGoodInfo> entry = iter.next();
			String goodID = entry.getKey();
			UnicomGoodInfo goodInfo = entry.getValue();

			if(goodInfo.mUnicomID.equals(billingIndex)) {
				return goodID;
			}
		}

		return "";
	}
    /**
     * This is a non-static inner class, so each instance is tied to an enclosing UnicomHelper.
     */
    public class UnicomGoodInfo
	{
		public UnicomGoodInfo(final String unicomID,final String name,final String price)
		{
			mUnicomID = unicomID;
			mPrice = price;
			mName = name;
		}
		public String mUnicomID;
		public String mPrice;
		public String mName;
	}

}
