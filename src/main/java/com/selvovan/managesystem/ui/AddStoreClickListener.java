/*
 * Click handler that starts StoreDetailActivity for a result with request code 1, from whichever
 * Activity it holds. The intent carries no extras.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 新增门店：打开没有 Id 的门店详情（新增模式）。StoreSettingActivity 与 StoreSearchActivity 共用。
 */
class AddStoreClickListener implements View.OnClickListener {
	final Activity activity;

	AddStoreClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, StoreDetailActivity.class), 1);
	}
}
