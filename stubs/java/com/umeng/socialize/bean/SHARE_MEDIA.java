/*
 * Stand-in for the Umeng social SDK's platforms, which no registry serves.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	SINA, TENCENT
}
