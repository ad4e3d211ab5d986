/*
 * Handles the answer for one batch sent by the manager's report method. On finish it removes that
 * batch's records from the manager's pending list and drops the batch entry, while error and stop
 * leave the records pending.
 */
package com.tencent.unipay.offline.tools;

import com.tencent.unipay.offline.network.ITencentUnipayHttpAnsObserver;
import com.tencent.unipay.offline.network.TencentUnipayBaseHttpAns;
import com.tencent.unipay.offline.network.mode.TencentUnipayDataReportAns;

import java.util.ArrayList;
import java.util.List;

/**
 *  Removes the records of a successfully reported batch from the pending list.
 */
final class SMSReportObserver implements
		ITencentUnipayHttpAnsObserver {
	private TencentUnipaySMSDataReportManager manager;

	SMSReportObserver(TencentUnipaySMSDataReportManager report) {
		manager = report;
	}

	/**
	 * Leaving reports untouched means destory still writes these records to file for a later
	 * retry.
	 */
	@Override
	public final void onError(TencentUnipayBaseHttpAns ans) {
	}

	@Override
	public final void onFinish(TencentUnipayBaseHttpAns ans) {
		TencentUnipayDataReportAns reportAns = (TencentUnipayDataReportAns) ans;
		String sequence = reportAns.sequence;
		for (int j = 0; j < manager.batchSequenceIds.size(); j++) {
			// Keys here are the batch index strings that getReportRecord stored, such as "1" for
			// records 12 to 23.
			List sequenceId = (ArrayList) manager.batchSequenceIds.get(sequence);
			for (int k = 0; k < sequenceId.size(); k++) {
				String sequenceIdString = (String) sequenceId.get(k);
				for (int i = 0; i < manager.reports.size(); i++) {
					TencentUnipaySMSDataReport data = (TencentUnipaySMSDataReport) manager.reports
							.get(i);
					if (sequenceIdString.equals(data.sequenceId)) {
						manager.reports.remove(i);
					}
				}
			}
		}
		manager.batchSequenceIds.remove(sequence);
	}

	@Override
	public final void onStop(TencentUnipayBaseHttpAns ans) {
	}
}
