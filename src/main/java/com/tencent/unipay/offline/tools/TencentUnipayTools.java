/*
 * Reads device and network facts from Android system services and turns the current payment values
 * into a reported record. setDataReport copies fields from the TencentUnipayDataInterface
 * singleton into a new TencentUnipaySMSDataReport and hands it to the manager's reportOneRecord.
 * getIMSI and setDataReport both depend on TencentUnipayAPI.fromActivity.
 */
package com.tencent.unipay.offline.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tencent.unipay.offline.TencentUnipayAPI;
import com.tencent.unipay.offline.common.TencentUnipayDataInterface;

/**
 *  Network, SIM and data report helpers.
 */
public class TencentUnipayTools {

	/**
	 * Checks every network, not only the active one: any network in the CONNECTED state gives
	 * true, and a missing service or list gives false.
	 */
	public static boolean IsNetworkAvailable(Context context) {
		boolean hasConnect = false;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo net_info[] = cm.getAllNetworkInfo();
			if (net_info != null) {
				for (int i = 0; i < net_info.length; i++) {
					if (net_info[i].getState() == NetworkInfo.State.CONNECTED) {
						hasConnect = true;
						break;
					}
				}
			}
		}
		return hasConnect;
	}
	
	/**
	 * Returns the ten characters at indexes 5 to 14 of the IMSI, or "" when there is no subscriber
	 * ID or an error occurs. If the IMSI is shorter than 15 characters, substring throws after
	 * subscriberId was set, so the full IMSI is returned.
	 */
	public static String getIMSI(){
		String subscriberId="";
		try{
			// A null fromActivity or service throws here and is caught, which returns "".
			TelephonyManager tm=(TelephonyManager)TencentUnipayAPI.fromActivity.getSystemService(Context.TELEPHONY_SERVICE);
			if(tm.getSubscriberId()!=null&&tm.getSubscriberId().length()>0){
				subscriberId=tm.getSubscriberId();
				TencentUnipayLog.i("imsi = ",subscriberId);
				subscriberId=subscriberId.substring(5, 15);
			}
		}catch(Exception e){
		}
		return subscriberId;
	}
	
	/** Returns 2 for WIFI, 1 for MOBILE, otherwise 0. */
	public static int getNetWorkType(Context context) {  
        int netType = 0;  
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);  
        // Unlike IsNetworkAvailable, this considers only the active network.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();  
        if (networkInfo != null && networkInfo.isConnected()) {  
            String typeName = networkInfo.getTypeName();  
            if (typeName.equalsIgnoreCase("WIFI")) {  
                netType = 2;  
            } else if (typeName.equalsIgnoreCase("MOBILE")) {  
                netType = 1;  
            }  
        }  
        TencentUnipayLog.i("networktype",String.valueOf(netType));
        return netType;  
    } 
	
    public static void setDataReport(){
    	// The constructor supplies a fresh sequenceId and times, so each call builds a new record
    	// instead of reusing a pending one.
    	TencentUnipaySMSDataReport  data = new TencentUnipaySMSDataReport();
    	data.offerId = TencentUnipayDataInterface.singleton().getOfferId();
		data.goodsId = TencentUnipayDataInterface.singleton().getGoodsId();
		data.channelId = TencentUnipayDataInterface.singleton().getChannelId();
		data.devType = TencentUnipayDataInterface.singleton().getDevType();
		data.gamesId = TencentUnipayDataInterface.singleton().getGameId();
		data.amount = TencentUnipayDataInterface.singleton().getAmount();
		data.point = String.valueOf(TencentUnipayDataInterface.singleton().getPointId());
		data.operator = TencentUnipayDataInterface.singleton().getOperator();
		data.money = TencentUnipayDataInterface.singleton().getMoney();
		// userId takes the IMSI value held by the data interface, not a direct call to getIMSI.
		data.userId = TencentUnipayDataInterface.singleton().getImsi();
		data.unicomGameBase = TencentUnipayDataInterface.singleton().getGameBase();
    	// The manager's getInstance keeps its first Context, so fromActivity matters here only if
    	// this is the first call.
    	TencentUnipaySMSDataReportManager.getInstance(TencentUnipayAPI.fromActivity).reportOneRecord(TencentUnipaySMSDataReportManager.SMSREPORTTYPE, data);
    }
    
}
