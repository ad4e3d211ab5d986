/*
 * Stand-in for the Unicom pay SDK's game description, which no registry serves.
 */
package com.unipay.beans;

public class GameBaseBean {
	public final String appId;
	public final String cpCode;
	public final String cpId;
	public final String company;
	public final String phone;
	public final String gameName;
	public final String uid;
	public final String vacCode;

	public GameBaseBean(String appId, String cpCode, String cpId, String company, String phone,
			String gameName, String uid, String vacCode) {
		this.appId = appId;
		this.cpCode = cpCode;
		this.cpId = cpId;
		this.company = company;
		this.phone = phone;
		this.gameName = gameName;
		this.uid = uid;
		this.vacCode = vacCode;
	}
}
