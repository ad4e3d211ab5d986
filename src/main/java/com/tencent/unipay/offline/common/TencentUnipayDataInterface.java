/*
 * Keeps the order under way and the device facts that go with it in one shared instance, made on
 * the first singleton() call. TencentUnipayAPI.smsPayEntry writes the order fields before showing
 * a dialog, and init writes the device type and operator. Each new order overwrites the last, so
 * only one order is held at a time.
 */
package com.tencent.unipay.offline.common;

/**
 * The order under way and what the data report sends with it.
 */
public class TencentUnipayDataInterface {
	private static TencentUnipayDataInterface instance = null;

	/**
	 * String fields start empty rather than null, so they can be read before a setter has run.
	 */
	private String offerId = "";
	private String goodsId = "";
	private String goodsName = "";
	private String money = "";
	private String gameName = "";
	/**
	 * With no setGameBase call, smsPayEntry shows the first game base's dialog; a value other than
	 * 1 or 2 makes it show none.
	 */
	private int gameBase = 1;
	private String channelId = "";
	private String gameId = "";
	private int pointId = 0;
	private String imsi = "";
	private int kdFarePoint = 0;
	private String devType = "";
	private String operator = "";
	// One item is bought per order.
	private String amount = "1";
	/**
	 * Like amount, version has no setter and always reads back as 1.0.
	 */
	private String version = "1.0";

	/**
	 * Later calls return the same instance, so every caller shares one set of fields.
	 */
	public static TencentUnipayDataInterface singleton() {
		if (instance == null)
			instance = new TencentUnipayDataInterface();
		return instance;
	}

	public String getOfferId() {
		return offerId;
	}

	public void setOfferId(String offerId) {
		this.offerId = offerId;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public int getGameBase() {
		return gameBase;
	}

	public void setGameBase(int gameBase) {
		this.gameBase = gameBase;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getGameId() {
		return gameId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public int getPointId() {
		return pointId;
	}

	public void setPointId(int pointId) {
		this.pointId = pointId;
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public int getKdFarePoint() {
		return kdFarePoint;
	}

	public void setKdFarePoint(int kdFarePoint) {
		this.kdFarePoint = kdFarePoint;
	}

	public String getDevType() {
		return devType;
	}

	public void setDevType(String devType) {
		this.devType = devType;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getAmount() {
		return amount;
	}

	public String getVersion() {
		return version;
	}
}
