package com.tencent.unipay.offline.tools;

/**
 *  Native bridge for reading the device's phone number.
 */
public class TencentUnipayJniClient {
    /**
     * Implemented in native code; its library must be loaded before the first call or it throws
     * UnsatisfiedLinkError.
     */
    public native static String getPhoneNum(int nkey);
}
