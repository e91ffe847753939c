/*
 * Runnable that clears MainActivity's back-press count, so the next back press starts counting
 * again.
 */
package com.selvovan.managesystem.ui;

/**
 * 两次返回键间隔超过 1.5 秒则重新计数
 */
class ExitResetTask implements Runnable {
	final MainActivity activity;

	ExitResetTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.backPressCount = 0;
	}
}
