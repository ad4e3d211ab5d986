/*
 * Holds one SMS payment record; each new record gets its own sequence id and timestamp, and the
 * other fields start as placeholders until the caller fills them.
 */
package com.tencent.unipay.offline.tools;

/**
 *  One SMS payment record to be reported.
 */
public class TencentUnipaySMSDataReport {
	public String gamesId;
	public String sequenceId;
	public String times;
	public String offerId;
	public String serviceCode;
	public String userId;
	public String channelId;
	public String goodsId;
	public String devType;
	public String operator;
	public String amount;
	public String point;
	public String money;
	public int unicomGameBase;

	public TencentUnipaySMSDataReport() {
		int random = (int) (Math.random() * 100);
		// Millis followed by a random 0-99, e.g. 1000 and 42 give "100042".
		sequenceId = System.currentTimeMillis() + "" + random;
		times = String.valueOf(System.currentTimeMillis());
		offerId = "-1";
		gamesId = "-1";
		serviceCode = "-1";
		userId = "0";
		channelId = "-1";
		goodsId = "-1";
		devType = "-1";
		operator = "-1";
		amount = "-1";
		point = "-1";
		money = "-1";
	}
}
