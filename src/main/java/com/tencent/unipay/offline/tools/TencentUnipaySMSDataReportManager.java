/*
 * Keeps one shared list of pending SMS payment records, persists it to a private file and sends it
 * to the report service. init loads the file and, when a network is up, calls report, which splits
 * the records into batches through getReportRecord and sends each batch with an SMSReportObserver.
 * That observer reads reports and batchSequenceIds directly to drop a finished batch.
 * reportOneRecord adds a record and sends it alone, and destory writes the list back to file
 * before clearing it. getInstance must get a usable Context before init or any save, since both
 * use it.
 */
package com.tencent.unipay.offline.tools;

import android.content.Context;

import com.tencent.unipay.offline.common.TencentUnipayDataInterface;
import com.tencent.unipay.offline.network.TencentUnipayHttpHandle;
import com.tencent.unipay.offline.network.TencentUnipayNetworkManager;
import com.tencent.unipay.offline.network.mode.TencentUnipayDataReportAns;
import com.tencent.unipay.offline.network.mode.TencentUnipayDataReportReq;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  Keeps pending SMS payment records, persists them to a file and reports them.
 */
public class TencentUnipaySMSDataReportManager {
	public static final String SMSREPORTTYPE = "TencentUnipaySMS";

	private static TencentUnipaySMSDataReportManager instance = null;
	private boolean hasUnsentData = false;
	/**
	 * Pending records in insertion order, unique by sequenceId; SMSReportObserver also reads and
	 * changes this list.
	 */
	List reports = new ArrayList();
	/**
	 * Maps a batch index string from getReportRecord to the list of sequence ids sent in that
	 * batch.
	 */
	HashMap batchSequenceIds = new HashMap();
	private Context context;

	private TencentUnipaySMSDataReportManager() {
	}

	/**
	 * Only the first call's Context is kept; later arguments are ignored.
	 */
	public static TencentUnipaySMSDataReportManager getInstance(Context c) {
		if (instance == null) {
			instance = new TencentUnipaySMSDataReportManager();
			TencentUnipaySMSDataReportManager.instance.context = c;
		}
		return instance;
	}

	public void clearData() {
		reports.clear();
	}

	public void destory() {
		saveSMSDataReportToFile();
		clearData();
	}

	/**
	 * True only if the last loadSMSDataReport parsed at least one line; nothing else sets or
	 * resets it.
	 */
	public boolean getIsUnsentSMSData() {
		return instance.hasUnsentData;
	}

	/**
	 * Splits reports into batches of up to 12 and returns the batch count; normalRecords gets one
	 * query string per batch. E.g. 25 records give (25+11)/12 = 3 batches, of 12, 12 and 1.
	 */
	public int getReportRecord(ArrayList normalRecords) {
		normalRecords.clear();
		int currentIndex = 0;
		int totalRecordCount = reports.size();
		if (totalRecordCount <= 0) {
			return 0;
		}
		int maxRecordCountPerSend = 12;
		int sendTimes = (totalRecordCount + maxRecordCountPerSend - 1) / maxRecordCountPerSend;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < sendTimes; i++) {
			ArrayList sequenceIds = new ArrayList();
			currentIndex = i * maxRecordCountPerSend;
			int num = 0;
			for (int j = 0; j < maxRecordCountPerSend
					&& currentIndex + j < totalRecordCount; j++) {
				num++;
				// Keys restart at record0 in each batch because j counts within the batch.
				sb.append("record" + j + "=");
				TencentUnipaySMSDataReport data = (TencentUnipaySMSDataReport) reports
						.get(currentIndex + j);
				sequenceIds.add(data.sequenceId);
				sb.append("3=" + data.userId);
				sb.append("|7=0");
				sb.append("|17=" + data.operator);
				sb.append("|21=" + SMSREPORTTYPE);
				sb.append("|24=" + data.offerId);
				sb.append("|26=" + data.channelId);
				sb.append("|20=" + data.gamesId);
				sb.append("|28=" + data.amount);
				sb.append("|29=" + data.goodsId);
				sb.append("|31=" + data.devType);
				sb.append("|33=" + data.point);
				sb.append("|36=" + TencentUnipayDataInterface.singleton().getVersion());
				sb.append("|38=" + data.times);
				sb.append("&");
			}
			// Drops the trailing '&' after the batch's last record.
			if (sb.length() > 0) {
				sb.deleteCharAt(sb.length() - 1);
			}
			StringBuffer recordBuffer = new StringBuffer();
			recordBuffer.append("num=" + num + "&");
			recordBuffer.append(sb.toString());
			normalRecords.add(recordBuffer.toString());
			sb.setLength(0);
			// The index key is the same string report passes first to startService, so a later run
			// overwrites earlier batches with the same index.
			batchSequenceIds.put(String.valueOf(i), sequenceIds);
		}
		return sendTimes;
	}

	public void init() {
		loadSMSDataReport();
		if (hasUnsentData) {
			if (TencentUnipayTools.IsNetworkAvailable(context)) {
				TencentUnipayLog.i("TencentUnipay", "TencentUnipaySMSDataReport init has unsent data");
				report();
			}
		}
	}

	/**
	 * A record whose sequenceId is already pending is ignored, so reloading the file or repeating
	 * a call adds no duplicate.
	 */
	public void insertData(String reportType, TencentUnipaySMSDataReport data) {
		for (int i = 0; i < reports.size(); i++) {
			if (data.sequenceId
					.equals(((TencentUnipaySMSDataReport) reports.get(i)).sequenceId))
				return;
		}
		reports.add(data);
	}

	public void loadSMSDataReport() {
		hasUnsentData = false;
		try {
			// A missing file throws here, and the outer catch returns with hasUnsentData still
			// false.
			FileReader file = new FileReader(context.getFilesDir()
					+ "/SMSDataReport");
			BufferedReader br = new BufferedReader(file);
			String line = "";
			while ((line = br.readLine()) != null) {
				try {
					TencentUnipaySMSDataReport data = new TencentUnipaySMSDataReport();
					String[] split = line.split("\\|");
					// A saved line ends in '|', so split drops the trailing empty part and gives
					// exactly 12 pieces. A line with 11 pieces passes this check, but split[11]
					// throws and the inner catch skips that line.
					if (split.length < 11) {
						continue;
					}
					data.offerId = split[0];
					data.gamesId = split[1];
					data.serviceCode = split[2];
					data.userId = split[3];
					data.channelId = split[4];
					data.goodsId = split[5];
					data.times = split[6];
					data.devType = split[7];
					data.sequenceId = split[8];
					data.operator = split[9];
					data.amount = split[10];
					data.point = split[11];
					// money and unicomGameBase are not in the file, so reloaded records keep "-1"
					// and 0.
					insertData(SMSREPORTTYPE, data);
					// This is set even when insertData ignored a duplicate.
					hasUnsentData = true;
				} catch (Exception e) {
					continue;
				}
			}
			br.close();
			file.close();
		} catch (Exception e) {
		}
	}

	public void report() {
		ArrayList normalRecords = new ArrayList();
		// This also refreshes batchSequenceIds for each batch before any request is sent, so the
		// observer can find them.
		int totalRecordsNum = getReportRecord(normalRecords);
		for (int i = 0; i < totalRecordsNum; i++) {
			String reportdata = (String) normalRecords.get(i);
			if (reportdata.equals("")) {
				break;
			}
			TencentUnipayDataReportReq req = new TencentUnipayDataReportReq();
			TencentUnipayDataReportAns ans = new TencentUnipayDataReportAns(
					TencentUnipayHttpHandle.getIntanceHandel(),
					new SMSReportObserver(this),
					TencentUnipayNetworkManager.getInstance().httpReqMap,
					"DataReportOneRecord" + i);
			req.setHttpAns(ans);
			// The batch index goes first here, the same string used as the batchSequenceIds key.
			req.startService(String.valueOf(i), reportdata);
		}
	}

	public void reportOneRecord(String reportType,
			TencentUnipaySMSDataReport data) {
		// Inserting first keeps the record pending, so destory still saves it when no network is
		// available.
		insertData(reportType, data);
		if (TencentUnipayTools.IsNetworkAvailable(context)) {
			StringBuffer sb = new StringBuffer();
			sb.append("num=" + 1 + "&");
			sb.append("record0=");
			sb.append("3=" + data.userId);
			sb.append("|7=0");
			sb.append("|17=" + data.operator);
			sb.append("|21=" + reportType);
			sb.append("|24=" + data.offerId);
			sb.append("|26=" + data.channelId);
			sb.append("|20=" + data.gamesId);
			sb.append("|28=" + data.amount);
			sb.append("|29=" + data.goodsId);
			sb.append("|31=" + data.devType);
			sb.append("|33=" + data.point);
			sb.append("|36=" + TencentUnipayDataInterface.singleton().getVersion());
			sb.append("|38=" + data.times);
			// Unlike batch records, this one also sends money as field 45 and unicomGameBase as
			// field 54.
			sb.append("|45=" + data.money);
			sb.append("|54=" + data.unicomGameBase);
			TencentUnipayDataReportReq req = new TencentUnipayDataReportReq();
			TencentUnipayDataReportAns ans = new TencentUnipayDataReportAns(
					TencentUnipayHttpHandle.getIntanceHandel(),
					new OneRecordReportObserver(this),
					TencentUnipayNetworkManager.getInstance().httpReqMap,
					"DataReportOneRecord");
			req.setHttpAns(ans);
			// The record's sequenceId, not a batch index, goes first here.
			req.startService(data.sequenceId, sb.toString());
		}
	}

	public void saveSMSDataReportToFile() {
		try {
			// Rewrites the whole file from the in-memory list; an empty list leaves an empty file.
			context.deleteFile("SMSDataReport");
			FileOutputStream fOut = context.openFileOutput("SMSDataReport", Context.MODE_PRIVATE);
			for (int i = 0; i < reports.size(); i++) {
				TencentUnipaySMSDataReport data = (TencentUnipaySMSDataReport) reports
						.get(i);
				StringBuffer sb = new StringBuffer();
				// Field order must match the split indexes in loadSMSDataReport, with offerId
				// first and point at index 11.
				sb.append(data.offerId).append("|");
				sb.append(data.gamesId).append("|");
				sb.append(data.serviceCode).append("|");
				sb.append(data.userId).append("|");
				sb.append(data.channelId).append("|");
				sb.append(data.goodsId).append("|");
				sb.append(data.times).append("|");
				sb.append(data.devType).append("|");
				sb.append(data.sequenceId).append("|");
				sb.append(data.operator).append("|");
				sb.append(data.amount).append("|");
				sb.append(data.point).append("|");
				sb.append("\n");
				fOut.write(sb.toString().getBytes());
			}
			fOut.flush();
			fOut.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
}
