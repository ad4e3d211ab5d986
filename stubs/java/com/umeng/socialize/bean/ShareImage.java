/*
 * Stand-in for the Umeng social SDK's shared image, which no registry serves.
 */
package com.umeng.socialize.bean;

import android.content.Context;
import android.graphics.Bitmap;

public class ShareImage {
	public final Bitmap bitmap;

	public ShareImage(Context context, Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
