/*
 * Posts one data report on a new thread, and setHttpAns must be called first. startService records
 * the sequence on the answer and registers it in the request map on the caller's thread, then
 * sends. The HTTP status, or -1 after any exception, goes back through onAnswer.
 */
package com.tencent.unipay.offline.network.mode;

import com.tencent.unipay.offline.network.TencentUnipayNetworkManager;
import com.tencent.unipay.offline.tools.TencentUnipayLog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts one data report to the report server, off the main thread.
 */
public class TencentUnipayDataReportReq {
	private TencentUnipayDataReportAns ans;

	public void setHttpAns(TencentUnipayDataReportAns ans) {
		this.ans = ans;
	}

	public void startService(String sequence, final String data) {
		ans.sequence = sequence;
		ans.onStart();
		final String url = TencentUnipayNetworkManager.getInstance().reportUrl;
		new Thread(new Runnable() {
			public void run() {
				// Stays -1 if opening, writing or reading the status throws, so onAnswer reports
				// an error.
				int code = -1;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = conn.getOutputStream();
					out.write(data.getBytes("UTF-8"));
					out.close();
					code = conn.getResponseCode();
					conn.disconnect();
				} catch (Exception e) {
					TencentUnipayLog.i("TencentUnipay", "data report failed: " + e);
				}
				ans.onAnswer(code);
			}
		}).start();
	}
}
