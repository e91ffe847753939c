/*
 * Runnable that lets WechatPayActivity post its pay-status query for a later run.
 */
package com.selvovan.managesystem.ui;

/**
 * 定时查询微信支付状态
 */
class PayStatusTask implements Runnable {
	final WechatPayActivity activity;

	PayStatusTask(WechatPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.queryPayStatus();
	}
}
