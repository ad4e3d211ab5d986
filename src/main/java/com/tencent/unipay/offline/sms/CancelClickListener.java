/*
 * Handles the cancel button of the payment dialog: it closes the dialog and reports result code -2
 * with a cancellation message to the shared result callback.
 */
package com.tencent.unipay.offline.sms;

import android.content.DialogInterface;

import com.tencent.unipay.offline.TencentUnipayAPI;

/**
 * 点击取消事件的监听器
 * 
 */

final class CancelClickListener implements DialogInterface.OnClickListener {
    CancelClickListener(TencentUnipayUnicomGameBase unipayUnicomGameBase) {	
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        TencentUnipayAPI.TencentUnipaycallBack.OnResult(-2, "支付取消");
    }
}
