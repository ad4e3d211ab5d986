/*
 * Maps the Egame SMS payment callbacks onto the shared result callback. Closing the payment window
 * gives 1, cancel gives -2, failure gives -1 and success gives 0, and the SDK text is passed
 * through. Only success also triggers the data report.
 */
package com.tencent.unipay.offline.sms;

import cn.egame.terminal.smspay.EgamePayListener;

import com.tencent.unipay.offline.TencentUnipayAPI;
import com.tencent.unipay.offline.tools.TencentUnipayTools;

final class EgamePayCallback implements EgamePayListener {
	EgamePayCallback(TencentUnipayTelecomGameBase tencentUnipayTelecomGameBase) {		
	}
   
    /**
     * 回调:付费界面关闭
     */
    @Override
    public final void payWindowClose() {
        TencentUnipayAPI.TencentUnipaycallBack.OnResult(1, "退出ui回调");
    }
    
    /**
     * 回调：点击"取消"按钮
     */
    @Override
    public final void payCancel(String remind) {
        TencentUnipayAPI.TencentUnipaycallBack.OnResult(-2, remind);
    }
    
    /**
     * 回调:支付失败
     */
    @Override
    public final void payFailed(String result, int failStatus) {
        // failStatus is not passed on; only the result text reaches the caller.
        TencentUnipayAPI.TencentUnipaycallBack.OnResult(-1, result);
    }
    
    /**
     * 回调:支付成功
     */
    @Override
    public final void paySuccess(String result) {
    	TencentUnipayTools.setDataReport();
        TencentUnipayAPI.TencentUnipaycallBack.OnResult(0, result);
    }
}
