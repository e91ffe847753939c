/*
 * Routes the choice made in the share-platform dialog to a MainActivity share method: XINLANG goes
 * to Weibo, QQZONE to QQ and WX to WeChat. Any other value does nothing.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.widget.SharePlatform;
import com.selvovan.managesystem.widget.SharePlatformListener;

class ShareDialogListener implements SharePlatformListener {
	final MainActivity activity;

	ShareDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPlatformSelected(SharePlatform platform) {
		switch (platform) {
		case XINLANG:
			activity.shareToWeibo();
			break;
		case QQZONE:
			activity.shareToQQ();
			break;
		case WX:
			activity.shareToWeChat();
			break;
		default:
			// CANCEL: the dialog is already dismissed
			break;
		}
	}
}
