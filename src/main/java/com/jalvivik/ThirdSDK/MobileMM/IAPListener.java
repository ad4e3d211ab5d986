/*
 * Receives the SMS purchase SDK's callbacks for the listener that ICMCC.InitState creates.
 * onInitFinish forwards the init reason text to IAPHandler as message 10000. onBillingFinish
 * decides success, reports it through ICMCC.PayFinish and then closes ICMCC's progress dialog.
 */
package com.jalvivik.ThirdSDK.MobileMM;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

/**
 * 短信计费的初始化和订购结果监听器
 */

public class IAPListener implements OnSMSPurchaseListener {

	private Context context = null;
	/**
	 * 接收消息的handler的通道
	 */
	private IAPHandler iapHandler = null;
	final String TAG = "IAPListener";
	
	public IAPListener(Context context, IAPHandler iapHandler) {
		this.context = context;
		this.iapHandler = iapHandler;
	}
	
	/**
	 * 初始化结果回调
	 * @param resultCode	返回码
	 */
	@Override
	public void onInitFinish(int resultCode) {
		Log.d(TAG, "Init finish, status code = " + resultCode);
		
		// Message 10000 carries the reason text from SMSPurchase.getReason, and sendToTarget
		// delivers it to iapHandler.
		Message msg = this.iapHandler.obtainMessage(10000);
		String result = "初始化结果：" + SMSPurchase.getReason(resultCode);
		msg.obj = result;
		msg.sendToTarget();
	}
	/**
	 * 订购结果回调
	 * @param resultCode	返回码
	 * @param resultInfo	业务订购信息
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onBillingFinish(int resultCode, HashMap resultInfo) {
		Log.d(TAG, "billing finish, status code = " + resultCode);
		String result = "订购结果：订购成功";
		this.iapHandler.obtainMessage(10001);
		
		// 1001 和 1214 都按订购成功处理
		if (resultCode == 1001||resultCode == 1214) {

			// resultInfo is optional; Paycode and TradeID are appended only when non-blank, giving
			// e.g. "订购结果：订购成功,Paycode:<code>".
			if (resultInfo != null) {
				String paycode = (String) resultInfo.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					result += ",Paycode:" + paycode;
				}

				String tradeID = (String) resultInfo.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result += ",tradeid:" + tradeID;
				}
			}
			
			//发送计费成功之后,关闭相应的窗口
			ICMCC.Instance().PayFinish(true);
		}else {
			
			// On failure the success text is replaced entirely by the SDK's reason for the code.
			result = "订购结果：" + SMSPurchase.getReason(resultCode) ;
			ICMCC.Instance().PayFinish(false);
		}

		//对话框取消
		ICMCC.Instance().dismissProgressDialog();	
		
		// The assembled text only goes to standard output; the handler never receives billing
		// results.
		System.out.println(result);

	}
}
