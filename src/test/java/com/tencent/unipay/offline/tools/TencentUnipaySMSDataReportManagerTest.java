package com.tencent.unipay.offline.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.jalvivik.GrannySeason.GameShell;
import com.jalvivik.GrannySeason.ReportServer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TencentUnipaySMSDataReportManagerTest {
	private TencentUnipaySMSDataReportManager manager;

	@Before
	public void emptyManager() {
		manager = TencentUnipaySMSDataReportManager.getInstance(RuntimeEnvironment.getApplication());
		manager.clearData();
	}

	/** Leaves nothing pending that a later start would send. */
	@After
	public void saveNothing() {
		manager.clearData();
		manager.saveSMSDataReportToFile();
	}

	/**
	 * Only sequenceId is set, so record(n) gives the distinct ids seq0, seq1 and so on.
	 */
	private static TencentUnipaySMSDataReport record(int n) {
		TencentUnipaySMSDataReport data = new TencentUnipaySMSDataReport();
		data.sequenceId = "seq" + n;
		return data;
	}

	private void addRecords(int count) {
		for (int i = 0; i < count; i++)
			manager.insertData(TencentUnipaySMSDataReportManager.SMSREPORTTYPE, record(i));
	}

	@Test
	public void keepsEachRecordOnceAcrossSaveAndLoad() {
		TencentUnipaySMSDataReport data = record(1);
		// Entry 8, "seq1", is the sequenceId that record(1) already set, so it is checked on
		// reload but not assigned.
		String[] values = { "offer", "game", "service", "user", "channel", "goods", "123", "dev", "seq1", "46001", "2", "7" };
		data.offerId = values[0];
		data.gamesId = values[1];
		data.serviceCode = values[2];
		data.userId = values[3];
		data.channelId = values[4];
		data.goodsId = values[5];
		data.times = values[6];
		data.devType = values[7];
		data.operator = values[9];
		data.amount = values[10];
		data.point = values[11];
		manager.insertData(TencentUnipaySMSDataReportManager.SMSREPORTTYPE, data);
		// A second record with the same sequenceId is not added. The reloaded fields show that the
		// first, fully filled record is the one kept.
		manager.insertData(TencentUnipaySMSDataReportManager.SMSREPORTTYPE, record(1));
		assertEquals(1, manager.reports.size());

		// destory empties the in-memory list. The test expects the record to survive on file, so
		// that loadSMSDataReport restores it and flags unsent data.
		manager.destory();
		assertEquals(0, manager.reports.size());
		manager.loadSMSDataReport();
		assertTrue(manager.getIsUnsentSMSData());
		TencentUnipaySMSDataReport loaded = (TencentUnipaySMSDataReport) manager.reports.get(0);
		String[] got = { loaded.offerId, loaded.gamesId, loaded.serviceCode, loaded.userId, loaded.channelId,
				loaded.goodsId, loaded.times, loaded.devType, loaded.sequenceId, loaded.operator, loaded.amount,
				loaded.point };
		assertEquals(Arrays.asList(values), Arrays.asList(got));
	}

	@Test
	public void batchesHoldEveryPendingRecord() {
		addRecords(25);
		ArrayList batches = new ArrayList();
		assertEquals(3, manager.getReportRecord(batches));
		int total = 0;
		for (Object batch : batches)
			total += Integer.parseInt(((String) batch).substring(4, ((String) batch).indexOf('&')));
		assertEquals(25, total);
		assertTrue(((String) batches.get(2)).startsWith("num=1&record0=3=0|"));
	}

	@Test
	public void finishedBatchesLeaveAndFailedOnesStay() throws Exception {
		addRecords(13);
		// Stopping the server before reporting means the report can't reach it, so all 13 records
		// must stay queued.
		ReportServer server = ReportServer.start();
		server.stop();
		report();
		assertEquals(13, manager.reports.size());

		server = ReportServer.start();
		report();
		server.stop();
		// With the server up, the 13 records arrive as 2 batches and the queue empties.
		assertEquals(2, server.reports.size());
		assertEquals(0, manager.reports.size());
	}

	private void report() {
		// settle runs the report, waits for the threads it started and runs the main looper, so
		// sending is finished before the asserts.
		GameShell.settle(new Runnable() {
			public void run() {
				manager.report();
			}
		});
	}

	@Test
	public void oneRecordOnlyQueuesWithoutNetwork() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// With no network, reportOneRecord only queues the record, and the running server gets
		// nothing.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
		ReportServer server = ReportServer.start();
		manager.reportOneRecord(TencentUnipaySMSDataReportManager.SMSREPORTTYPE, record(1));
		server.stop();
		assertEquals(1, manager.reports.size());
		assertEquals(0, server.reports.size());
	}
}
