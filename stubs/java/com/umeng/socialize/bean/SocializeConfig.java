/*
 * Stand-in for the Umeng social SDK's share settings, which no registry serves.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;
import java.util.Map;

public class SocializeConfig {
	public final Map<SHARE_MEDIA, String> follows = new HashMap<SHARE_MEDIA, String>();
	public SocializeListeners.MulStatusListener followListener = null;

	public void addFollow(SHARE_MEDIA media, String uid) {
		follows.put(media, uid);
	}

	public void setOauthDialogFollowListener(SocializeListeners.MulStatusListener listener) {
		followListener = listener;
	}
}
