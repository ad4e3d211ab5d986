package com.tencent.unipay.offline.network.mode;

import android.os.Handler;

import com.tencent.unipay.offline.network.ITencentUnipayHttpAnsObserver;
import com.tencent.unipay.offline.network.TencentUnipayBaseHttpAns;

import java.util.HashMap;

/**
 * The answer to one data report; sequence names what was sent (a batch index or a record's id).
 */
public class TencentUnipayDataReportAns extends TencentUnipayBaseHttpAns {
	public String sequence;

	public TencentUnipayDataReportAns(Handler handle, ITencentUnipayHttpAnsObserver observer,
			HashMap<String, TencentUnipayBaseHttpAns> httpReqMap, String name) {
		super(handle, observer, httpReqMap, name);
	}
}
