package com.tencent.unipay.offline.network;

import java.util.HashMap;

/**
 * Holds the requests under way by name, and where the data report goes.
 */
public class TencentUnipayNetworkManager {
	private static TencentUnipayNetworkManager instance = null;

	public HashMap<String, TencentUnipayBaseHttpAns> httpReqMap = new HashMap<String, TencentUnipayBaseHttpAns>();
	/** The report server's address; a setting, read from unipay.report.url when it is given. */
	public String reportUrl = System.getProperty("unipay.report.url", "http://localhost:8686/report");

	public static TencentUnipayNetworkManager getInstance() {
		if (instance == null)
			instance = new TencentUnipayNetworkManager();
		return instance;
	}
}
