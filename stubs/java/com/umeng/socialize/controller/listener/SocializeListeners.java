/*
 * Stand-in for the Umeng social SDK's listeners, which no registry serves.
 */
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {
	public interface MulStatusListener {
		void onStart();

		void onComplete(MultiStatus multiStatus, int stCode, SocializeEntity entity);
	}

	public interface DirectShareListener {
		void onOauthComplete(String suid, SHARE_MEDIA media);

		void onAuthenticated(SHARE_MEDIA media);
	}
}
