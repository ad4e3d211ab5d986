/*
 * Holds the state of the SMS purchase dialog flow. showDialog builds the first confirm dialog and
 * stores its builder, dialog and view, which the listeners and both handlers later read or cancel.
 * The two handlers are created with the instance and refer back to it. getInstance creates the
 * instance on first use and returns the cached one afterwards.
 */
package com.tencent.unipay.offline.sms;

import android.os.Handler;
import android.view.View;

import com.tencent.unipay.offline.TencentUnipayAPI;
import com.tencent.unipay.offline.common.TencentUnipayAlertDialog;
import com.tencent.unipay.offline.common.TencentUnipayCommMethod;
import com.tencent.unipay.offline.common.TencentUnipayDataInterface;

public class TencentUnipayUnicomGameBase {
	private static TencentUnipayUnicomGameBase instance = null;
	TencentUnipayAlertDialog.Builder builder = null;
	TencentUnipayAlertDialog dialog = null;
	View view = null;
	Handler uiHandler = new DialogMessageHandler(this);
	Handler payHandler = new PayResultHandler(this);
	
	public static TencentUnipayUnicomGameBase getInstance() {
		if (instance == null)
			instance = new TencentUnipayUnicomGameBase();
		return instance;
	}
	
	private TencentUnipayUnicomGameBase() {
		
	}
	
   
	private void showDialog(String tip) {
		builder = new TencentUnipayAlertDialog.Builder(TencentUnipayAPI.fromActivity);
		builder.setTitle(TencentUnipayCommMethod.getStringId("unipay_string_wxts"));
		builder.setMessage(tip);
		builder.setPositiveButton(TencentUnipayCommMethod.getStringId("unipay_string_sure"), new ConfirmClickListener(this));
		builder.setNegativeButton(TencentUnipayCommMethod.getStringId("unipay_string_cancel"), new CancelClickListener(this));
		dialog = builder.create();
		// Because the dialog is not cancelable, it closes only through the listeners and handlers
		// that call cancel.
		dialog.setCancelable(false);
		dialog.show();
		// DialogMessageHandler reads view to find the message text, so it must be set before the
		// confirm flow posts message 1.
		view = builder.getView();
	}
	
	public void showUnicomWOPayDialog() {
		String goodsname = TencentUnipayDataInterface.singleton().getGoodsName();
		String tip = "通过话费花" + TencentUnipayDataInterface.singleton().getMoney()+"元购买" + goodsname + "(本短信可能收取0.1元通信费用)";
		
		showDialog(tip);
		
	}
	
	public void showUnicomKDPayDialog() {
		boolean isExisted = false;
		String curMoney = TencentUnipayDataInterface.singleton().getMoney();
		// Checks whether the money string is exactly one of 1 to 9. For example, "5" records fare
		// point 5, while "10" or "5.0" matches nothing and leads to the toast.
		for (int i = 0; i < 10; i++) {
			if (i == 0)
				continue;
			if (curMoney.equals(String.valueOf(i))) {
				isExisted = true;			
				TencentUnipayDataInterface.singleton().setKdFarePoint(i);
			}
		}
		if (isExisted) {
			showDialog("宽带公司开发中,1.1版本暂不支持宽带公司");
		} else {
			TencentUnipayCommMethod.showToast("联通宽带公司游戏基地暂不支持购买该金额的道具");
		}
	}
	
	/**
	 * Appends X to the offer id until it is 11 characters and to the goods id until it is 15, then
	 * joins them after the IMSI. For example, offer "123" becomes 123XXXXXXXX. An empty or
	 * over-long offer id, or an over-long goods id, only shows a toast and is used unpadded, so
	 * the result length then varies.
	 */
	static String buildOrderId(String imsi, String offerId, String goodsId) {		
		if (offerId.length() <= 11 && offerId.length() > 0) {
			while (offerId.length() < 11) {			
				offerId = offerId + "X";		// 不足11位数用X补足
			}
		} else {
			TencentUnipayCommMethod.showToast("offerid非法");
		}	
	
		if (goodsId.length() > 15) {
			TencentUnipayCommMethod.showToast("goodsid长度不能超过15位,沃商店游戏基地不支持");
		} else {
			while (goodsId.length() < 15) {
				goodsId = goodsId + "X";
			}
		}		

		return imsi + offerId +  goodsId;
	}	
	
	
	
}
