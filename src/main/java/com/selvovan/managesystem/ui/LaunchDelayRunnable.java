/*
 * Delayed task for the splash screen that opens the login screen and finishes the splash, so back
 * does not return to it.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;

/**
 * 起始页停留后进入登录页
 */
class LaunchDelayRunnable implements Runnable {
	final LaunchActivity activity;

	LaunchDelayRunnable(LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startActivity(new Intent(activity, LoginActivity.class));
		activity.finish();
	}
}
