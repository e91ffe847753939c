/*
 * On confirm, opens a progress dialog and passes it to ShopSettingActivity.submitSettings, which
 * owns it from then on.
 */
package com.selvovan.managesystem.ui;

import android.app.ProgressDialog;
import android.view.View;

/**
 * 提交店铺设置；进度框交给提交回调关闭
 */
class ShopSettingConfirmListener implements View.OnClickListener {
	final ShopSettingActivity activity;

	ShopSettingConfirmListener(ShopSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ProgressDialog pd = ProgressDialog.show(activity, null, "正在提交设置数据");
		activity.submitSettings(pd);
	}
}
