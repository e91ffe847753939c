/*
 * Click handler that forwards the clicked view to PayAlipaydirectSettingActivity.submit, which
 * does the saving. It holds no state of its own.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

class AlipaySaveClickListener implements View.OnClickListener {
	final PayAlipaydirectSettingActivity activity;

	AlipaySaveClickListener(PayAlipaydirectSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit(v);
	}
}
