/*
 * Stand-in for the QQ game SMS billing SDK's event listener, which no registry serves.
 */
package com.tencent.webnet;

public interface WebNetEvent {
	boolean SendSMSCB(int type, String contents);
}
