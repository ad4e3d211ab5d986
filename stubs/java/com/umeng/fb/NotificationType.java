/*
 * Stand-in for the Umeng feedback SDK's notification kinds, which no registry serves.
 */
package com.umeng.fb;

public enum NotificationType {
	NotificationBar
}
