/*
 * Click handler that starts IntegralSettingSingleActivity for a result with request code 1.
 * IntegralSettingActivity then receives the outcome in onActivityResult.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;

/**
 * 新增积分兑换选项
 */
class AddIntegralClickListener implements View.OnClickListener {
	final IntegralSettingActivity activity;

	AddIntegralClickListener(IntegralSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// No "IntegralListItem" extra, so the single screen opens in new mode.
		activity.startActivityForResult(new Intent(activity, IntegralSettingSingleActivity.class), 1);
	}
}
