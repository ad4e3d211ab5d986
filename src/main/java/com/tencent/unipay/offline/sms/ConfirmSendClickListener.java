/*
 * Runs the SMS payment after the user confirms the purchase details. It switches the base dialog
 * to a waiting state through its UI handler and hides both of its buttons. It then checks the
 * IMSI, builds an order id and passes goods, price and order to UniPay, with the outcome delivered
 * to the base's payHandler. An IMSI that fails the check closes the dialog and reports -1 instead.
 */
package com.tencent.unipay.offline.sms;

import android.content.DialogInterface;
import android.view.View;

import com.tencent.unipay.offline.TencentUnipayAPI;
import com.tencent.unipay.offline.common.TencentUnipayDataInterface;
import com.tencent.unipay.offline.tools.TencentUnipayLog;
import com.tencent.unipay.offline.tools.TencentUnipayTools;
import com.unipay.beans.GameBaseBean;
import com.unipay.beans.PayValueBean;
import com.unipay.unipay_sdk.UniPay;

/**
 * 对话框上提示短信发送的事件的监听器
 * 
 */

final class ConfirmSendClickListener implements DialogInterface.OnClickListener {
    private TencentUnipayUnicomGameBase base = null;

    ConfirmSendClickListener(TencentUnipayUnicomGameBase unipayUnicomGameBase) {
    	base = unipayUnicomGameBase;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	dialog.cancel();
    	// Message 1 makes DialogMessageHandler show the waiting text; hiding the buttons stops the
    	// user from confirming or cancelling again while payment runs.
    	base.uiHandler.sendEmptyMessage(1);
    	base.builder.getNegativeBtn().setVisibility(View.GONE);
    	base.builder.getPositiveBtn().setVisibility(View.GONE);
    	
    	//支付接口
    	GameBaseBean gamebase = new GameBaseBean("YOUR_APP_ID","YOUR_CP_CODE",
                "YOUR_CP_ID","示例公司","0000-00000000","示例游戏盒子","uid","YOUR_VAC_CODE");
    	String strimsi = TencentUnipayTools.getIMSI();
    	// The IMSI counts as valid only when its length is exactly 10; an empty string or any
    	// other length fails.
    	boolean isValid = false;
    	if (strimsi.length() != 0) {	
    		if (strimsi.length() == 10) {
    			isValid = true;
    		}    	
    	}
    	
    	if (isValid) {
        	TencentUnipayDataInterface.singleton().setImsi(strimsi);
        	
        	String offerid = TencentUnipayDataInterface.singleton().getOfferId();
        	String goodsid = TencentUnipayDataInterface.singleton().getGoodsId();
        	String goodsname = TencentUnipayDataInterface.singleton().getGoodsName();
        	// The order id is the IMSI followed by the offer id padded to 11 characters and the
        	// goods id padded to 15 (see buildOrderId).
        	String orderid = TencentUnipayUnicomGameBase.buildOrderId(strimsi, offerid, goodsid);
        	String money = TencentUnipayDataInterface.singleton().getMoney();     	
        	String logTag = "goodsid, goodsname, money, orderid=";
        	String logText = "";
        	logText += goodsid;
        	logText += ",";
        	logText += goodsname;
        	logText += ",";
        	logText += money;
        	logText += ",";
        	logText += orderid;
        	TencentUnipayLog.i(logTag, logText);
        	PayValueBean value = new PayValueBean("YOUR_PAY_CODE", goodsid, money, orderid);
    		// The payment result comes back through base.payHandler, where PayResultHandler
    		// reports it and closes the dialog.
    		UniPay.getInstance().pay(TencentUnipayAPI.fromActivity, gamebase, value, UniPay.payType.SMS, base.payHandler);
    		
    	} else {
    		base.dialog.cancel();
    		TencentUnipayAPI.TencentUnipaycallBack.OnResult(-1, "imsi 非法");
    	}
    }
}
