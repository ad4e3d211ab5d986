/*
 * Treats an SMS send as timed out after a fixed 30 seconds, ignoring the durations passed in. When
 * it finishes, it passes true to access$100 for the message and reports failure code 4 to the
 * observer.
 */
package com.tencent.unipay.offline.sms;

import android.os.CountDownTimer;

/**
 * 短信发送超时计时器
 * 
 */
final class SmsTimeoutTimer extends CountDownTimer {
    private TencentUnipaySendMessage message = null;

    public SmsTimeoutTimer(TencentUnipaySendMessage tencentUnipaySendMessage, long l, long l2) {
        super(30000L, 1000L);
        this.message = tencentUnipaySendMessage;
    }

    @Override
    public final void onTick(long l) {
       
    }

    // 超时按发送失败处理
    @Override
    public final void onFinish() {
        TencentUnipaySendMessage.access$100(this.message, true);
        this.message.observer.onSendFail(4, "短信发送超时");
    }
}
