/*
 * Starts sending the payment SMS when the user presses send, using the stored pay type and a mark
 * built from a fixed prefix and the current milliseconds. It then hides the dialog buttons and
 * posts message 1.
 */
package com.tencent.unipay.offline.sms;

import android.content.DialogInterface;

/**
 * 对话框上发送按钮的事件监听器
 *
 */
final class SendSmsClickListener implements DialogInterface.OnClickListener {
    // 调用对象
    private TencentUnipayNotGameBase base = null;
    // 发送短信的类型
    private final int payType;

    SendSmsClickListener(TencentUnipayNotGameBase base, int i){
        this.base = base;
        payType = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String s = "com.tencent.unipay.offline_" + System.currentTimeMillis();
        this.base.toSendSMS(payType, s);
        // 8 is View.GONE, so each button is removed from the layout rather than only made
        // invisible.
        this.base.dialogBuilder.getPositiveBtn().setVisibility(8);
        this.base.dialogButton = this.base.dialogBuilder.getNegativeBtn();
        this.base.dialogButton.setVisibility(8);
        TencentUnipayNotGameBase.handler.sendEmptyMessage(1);
    }
}
