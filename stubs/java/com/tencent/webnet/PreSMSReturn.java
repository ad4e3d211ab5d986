/*
 * Stand-in for the QQ game SMS billing SDK's answer to a pre-check, which no registry serves.
 */
package com.tencent.webnet;

public class PreSMSReturn {
	public boolean m_bSuccess;
	public String m_contents;
}
