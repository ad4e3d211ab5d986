/*
 * Keeps the carrier billing type chosen at start-up and the item id of the last payment request,
 * and turns a finished payment's item id into an amount string. initState stores the type and then
 * starts the carrier helpers. MakePay records the item id before it routes the request, so
 * DoPayFinish must run after MakePay in order to find the id it prices.
 */
package com.jalvivik.ThirdSDK.Rekoo;

import com.jalvivik.ThirdSDK.AndroidHelper;
import com.jalvivik.ThirdSDK.AndroidHelper.PayType;
import com.jalvivik.ThirdSDK.CMCC.CMCCHelper;
import com.jalvivik.ThirdSDK.MobileMM.ICMCC;
import com.jalvivik.ThirdSDK.Telecom.TelecomHelper;
import com.jalvivik.ThirdSDK.Unicom.UnicomHelper;

import java.util.HashMap;

public class IRekooHelper {
	/**
	 * Holds the PayType value passed to initState. It stays 0 until initState runs, and MakePay
	 * compares it against the three carrier types.
	 */
	static int mobileType = 0;
	/**
	 * Holds the item id from the latest MakePay call, which DoPayFinish later reads.
	 */
	static String orderIdString=null;
	
	private native static void PayFinish(boolean success);
	private native static void SendMobileType(int type);
	private static IRekooHelper m_instance = null;
	
	/**
	 * Creates the instance lazily on the first call and returns the same object on every later
	 * call.
	 */
	public static IRekooHelper Instance()
	{
		if(m_instance==null)
		{
			m_instance = new IRekooHelper();
		}
		return m_instance;
	}
	
	/**
	 * Stores the type first. Calling TelecomHelper.Instance() on its own is enough to build and
	 * fill that helper's item catalog.
	 */
	public void initState(int type){
		mobileType=type;
		CMCCHelper.Instance().CMCCInit(AndroidHelper.cocosActivity);
		UnicomHelper.Instance().InitUnicomSDK();
		TelecomHelper.Instance();		
		ICMCC.Instance().InitState();
	}
	
	public void DoPayFinish(boolean success) {
		if (success)
		{
			String money="0";
			
			// Each known item id maps to a fixed amount; for example, "003" gives "400". An id
			// that is not in the chain leaves money at "0".
			if(orderIdString.equals("002")){
				money="200";
			}else if(orderIdString.equals("003")){
				money="400";
			}else if(orderIdString.equals("007")){
				money="500";
			}
			else if(orderIdString.equals("008")){
				money="600";
			}
			else if(orderIdString.equals("004")){
				money="200";
			}else if(orderIdString.equals("005")){
				money="400";
			}
			else if(orderIdString.equals("006")){
				money="600";
			}
			else if(orderIdString.equals("009")){
				money="999";
			}
			else if(orderIdString.equals("010")){
				money="1999";
			}else if(orderIdString.equals("011")){
				money="3999";
			}else if(orderIdString.equals("012")){
				money="9999";
			}else if(orderIdString.equals("001")){
				money="100";
			}
			
			HashMap<String, String> logInfo = new HashMap<String, String>();
			logInfo.put("RMB",money);			
		}
	}
	
	/**
	 * Stores strId before the type check, so the id is recorded even when no payment call follows.
	 */
	public static void MakePay(String strId) {
		orderIdString=strId;
		if(mobileType==PayType.PAYTYPE_CMCC.getType() || mobileType==PayType.PAYTYPE_UNICOM.getType()
				|| mobileType==PayType.PAYTYPE_TELECOM.getType())
		{
			// mobile types 1-3 start no payment here
		}else {
			ICMCC.Instance().RekooMakePay(strId);
		}
	}

}
