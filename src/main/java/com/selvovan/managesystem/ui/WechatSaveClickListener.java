/*
 * Forwards a click to PayWechatSettingActivity.submit, passing the clicked view along.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

class WechatSaveClickListener implements View.OnClickListener {
	final PayWechatSettingActivity activity;

	WechatSaveClickListener(PayWechatSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit(v);
	}
}
