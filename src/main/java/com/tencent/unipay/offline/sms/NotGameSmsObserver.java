/*
 * Forwards SMS send outcomes to the static handler of TencentUnipayNotGameBase. Success posts
 * message 2, and a failure posts its own code, so failure codes share that handler's message
 * numbers.
 */
package com.tencent.unipay.offline.sms;

/**
 * 短信发送结果回调
 * 
 */
final class NotGameSmsObserver implements ITencentUnipaySMSObserver {
    // 成功发送短信
    @Override
    public final void onSendSucc() {
        TencentUnipayNotGameBase.handler.sendEmptyMessage(2);
    }

    // 发送短信失败
    @Override
    public final void onSendFail(int i, String msg) {
        TencentUnipayNotGameBase.handler.sendEmptyMessage(i);
    }

    NotGameSmsObserver(TencentUnipayNotGameBase tencentUnipayNotGameBase) {
    }
}
