/*
 * Runnable that shares the given params to Qzone from MainActivity, reusing the activity's qqApi
 * and its shared qqShareListener for the result.
 */
package com.selvovan.managesystem.ui;

import android.os.Bundle;

/**
 * 分享到QQ空间，结果交给 qqShareListener
 */
class QqShareTask implements Runnable {
	final MainActivity activity;
	private final Bundle params;

	QqShareTask(MainActivity activity, Bundle params) {
		this.activity = activity;
		this.params = params;
	}

	@Override
	public void run() {
		activity.qqApi.shareToQzone(activity, params, activity.qqShareListener);
	}
}
