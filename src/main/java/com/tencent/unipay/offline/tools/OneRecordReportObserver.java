package com.tencent.unipay.offline.tools;

import com.tencent.unipay.offline.network.ITencentUnipayHttpAnsObserver;
import com.tencent.unipay.offline.network.TencentUnipayBaseHttpAns;
import com.tencent.unipay.offline.network.mode.TencentUnipayDataReportAns;

/**
 * Removes the record that reportOneRecord sent from the pending list once it is reported.
 */
final class OneRecordReportObserver implements ITencentUnipayHttpAnsObserver {
	private TencentUnipaySMSDataReportManager manager;

	OneRecordReportObserver(TencentUnipaySMSDataReportManager report) {
		manager = report;
	}

	/**
	 * On error or stop the record stays pending and goes with a later report().
	 */
	@Override
	public final void onError(TencentUnipayBaseHttpAns ans) {
	}

	@Override
	public final void onFinish(TencentUnipayBaseHttpAns ans) {
		String sequence = ((TencentUnipayDataReportAns) ans).sequence;
		for (int i = 0; i < manager.reports.size(); i++) {
			if (sequence.equals(((TencentUnipaySMSDataReport) manager.reports.get(i)).sequenceId)) {
				manager.reports.remove(i);
				return;
			}
		}
	}

	@Override
	public final void onStop(TencentUnipayBaseHttpAns ans) {
	}
}
