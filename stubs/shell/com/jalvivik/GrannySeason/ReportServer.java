/*
 * Stand-in for the pay library's data report server, which can't be had here: it listens on this
 * machine, keeps each report it is sent and answers 200. start() points the library's report
 * setting at it.
 */
package com.jalvivik.GrannySeason;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.tencent.unipay.offline.network.TencentUnipayNetworkManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportServer {
	public final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
	private final HttpServer server;

	private ReportServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/report", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				reports.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
				exchange.sendResponseHeaders(200, -1);
				exchange.close();
			}
		});
		server.start();
	}

	public static ReportServer start() throws IOException {
		ReportServer report = new ReportServer();
		InetSocketAddress address = report.server.getAddress();
		TencentUnipayNetworkManager.getInstance().reportUrl = "http://"
				+ address.getAddress().getHostAddress() + ":" + address.getPort() + "/report";
		return report;
	}

	public void stop() {
		server.stop(0);
	}
}
