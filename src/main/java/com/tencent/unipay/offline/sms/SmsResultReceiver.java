/*
 * Receives the sent-status broadcast for each payment SMS and drives the task queue of
 * TencentUnipaySendMessage. Success reports the head task once if its status is 1, then moves on
 * to the next task. The listed error codes abort the whole queue and report -1. Any other code
 * drops the head task and continues with the next one.
 */
package com.tencent.unipay.offline.sms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import com.tencent.unipay.offline.TencentUnipayAPI;
import com.tencent.unipay.offline.tools.TencentUnipayLog;
import com.tencent.unipay.offline.tools.TencentUnipayTools;

/**
 * 短信发送结果接收器
 * 
 */
final class SmsResultReceiver extends BroadcastReceiver {
    private TencentUnipaySendMessage message = null;

    SmsResultReceiver(TencentUnipaySendMessage message) {
        super();
        this.message = message;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The result code is the one set for the sent SMS, for example Activity.RESULT_OK (-1) on
        // success.
        int code = this.getResultCode();
        // The timer is cancelled before the smsRecovered check, so even a broadcast that is then
        // ignored stops the timeout.
        this.message.sendTimer.cancel();
        TencentUnipayLog.i("TencentUnipay", "onReceive code = "+code);
        if (this.message.smsRecovered) {
            return;
        }
        switch (code) {
            case Activity.RESULT_OK: {
                if (this.message.pendingTasks.size() > 0) {
                    TencentUnipaySendMessage.SMSTask task = this.message.pendingTasks.get(0);
                    // sendStatus maps a task mark to its state. Only a value of 1 reports success,
                    // and removing the entry means a repeated check of that mark finds null and
                    // does not report again.
                    final Integer value = message.sendStatus.get(task.mark);
                    if (value != null && value == 1) {
                        TencentUnipayLog.i("TencentUnipay", "TencentUnipaycallBack ");
                        this.message.observer.onSendSucc();
                        TencentUnipayTools.setDataReport();
                        message.sendStatus.remove(task.mark);
                    }
                    // The head task is dropped whether or not it was reported, and SendSMS is
                    // called to go on with the next one.
                    this.message.pendingTasks.remove(0);
                    this.message.SendSMS();
                }
                break;
           }
            case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
            case SmsManager.RESULT_ERROR_RADIO_OFF:
            case SmsManager.RESULT_ERROR_NULL_PDU:
            case SmsManager.RESULT_ERROR_NO_SERVICE:
            // Code 7 is handled the same way as the listed SmsManager errors.
            case 7:
            {
                if (this.message.pendingTasks.size() > 0) {
                    TencentUnipaySendMessage.SMSTask task = this.message.pendingTasks.get(0);
                    String str = "发送短信失败 mark= " + task.mark + "code = " + code + 
                    						"error code = " + intent.getDataString();
                    TencentUnipayLog.i("TencentUnipay", str, null);
                    // The observer gets code 3 and the queue is cleared, so no later tasks are
                    // sent after a failure.
                    this.message.observer.onSendFail(3, str);
                    this.message.pendingTasks.clear();
                }
                // This callback runs even when the queue was already empty, so every error
                // broadcast in this group reports -1.
                TencentUnipayAPI.TencentUnipaycallBack.OnResult(-1, intent.getDataString());
                break;
            }            
            // Unrecognised codes are only logged and skip the head task, with no observer or
            // callback notice.
            default: {
            	if (this.message.pendingTasks.size() > 0) {
                    TencentUnipaySendMessage.SMSTask task = this.message.pendingTasks.get(0);
                    String str = "sms send error unknow error mark= " + task.mark + "code = " + code + 
            						"error code = " + intent.getDataString();
                    TencentUnipayLog.i("TencentUnipay", str, null);
                    TencentUnipayLog.i("TencentUnipay", "SMSReceiver get code = "+code, null);                   
                    this.message.pendingTasks.remove(0);
                    this.message.SendSMS();
                }                
                break;
            }
        }
    }
}
