/*
 * Stand-in for the Umeng social SDK's per-account follow results, which no registry serves.
 */
package com.umeng.socialize.bean;

import java.util.HashMap;
import java.util.Map;

public class MultiStatus {
	private final Map<String, Integer> children = new HashMap<String, Integer>();

	public Map<String, Integer> getAllChildren() {
		return children;
	}
}
