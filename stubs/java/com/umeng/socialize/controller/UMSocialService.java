/*
 * Stand-in for the Umeng social SDK's share service, which no registry serves: no weibo sign-in
 * can be had here. directShare keeps what would be posted (platform, text, image, and how many
 * shares so far) in public fields, logs it under the tag UMSocialService, and answers the listener
 * on the main looper as a share with no signed-in user does: an OAuth that ends without a user id.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareImage;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class UMSocialService {
	private String shareContent = null;
	private ShareImage shareImage = null;

	public int shareCount = 0;
	public SHARE_MEDIA sharedMedia = null;
	public String sharedText = null;
	public Bitmap sharedImage = null;

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void setShareImage(ShareImage image) {
		shareImage = image;
	}

	/** The follow settings apply after a sign-in, which can't be had here. */
	public void setConfig(SocializeConfig config) {
	}

	public void directShare(Context context, final SHARE_MEDIA media,
			final SocializeListeners.DirectShareListener listener) {
		shareCount++;
		sharedMedia = media;
		sharedText = shareContent;
		sharedImage = shareImage == null ? null : shareImage.bitmap;
		Log.i("UMSocialService", "directShare " + media + " text=" + sharedText + " image="
				+ (sharedImage == null ? "none" : sharedImage.getWidth() + "x" + sharedImage.getHeight()));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onOauthComplete("", media);
			}
		});
	}
}
