/*
 * Receives the share target chosen in ShareDialog, or CANCEL.
 */
package com.selvovan.managesystem.widget;

public interface SharePlatformListener {

	public void onPlatformSelected(SharePlatform platform);
}
