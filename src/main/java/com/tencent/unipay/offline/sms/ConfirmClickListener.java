/*
 * Handles the confirm button of the first payment dialog by opening a second dialog that lists
 * goods, price and game name. Its single button hands off to ConfirmSendClickListener, which
 * starts the SMS payment using the same shared base object.
 */
package com.tencent.unipay.offline.sms;

import android.content.DialogInterface;

import com.tencent.unipay.offline.TencentUnipayAPI;
import com.tencent.unipay.offline.common.TencentUnipayAlertDialog;
import com.tencent.unipay.offline.common.TencentUnipayDataInterface;

/**
 * 确认支付按钮的事件监听器
 * 
 */

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private TencentUnipayUnicomGameBase base = null;

    ConfirmClickListener(TencentUnipayUnicomGameBase base) {
        this.base = base;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only game base type 1 gets the follow-up dialog; for any other value the click does
        // nothing more.
        int payType = TencentUnipayDataInterface.singleton().getGameBase();
        if (payType == 1) {
            String purchase = "您即将购买:" + TencentUnipayDataInterface.singleton().getGoodsName() +
												"\n需支付话费:" + TencentUnipayDataInterface.singleton().getMoney() + 
												"元\n游戏名称:" + TencentUnipayDataInterface.singleton().getGameName() + 
												"\n客服电话:0000-00000000\n点击确定发送短信购买";
            TencentUnipayAlertDialog.Builder builder = new TencentUnipayAlertDialog.Builder(TencentUnipayAPI.fromActivity);
            builder.setTitle("温馨提示");
            builder.setMessage(purchase);
            // The same base is passed on so the next step can update its dialog and use its
            // handlers.
            builder.setNeutralButton("确定", new ConfirmSendClickListener(base));
            TencentUnipayAlertDialog alert = builder.create();
            alert.show();
        }
    }
}
