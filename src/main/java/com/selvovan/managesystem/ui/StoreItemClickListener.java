/*
 * Handles a tap on a store row by reading the StoreInfo behind the tapped position and opening
 * StoreDetailActivity with that store's id.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvovan.managesystem.net.bean.response.StoreListBean.StoreItem.StoreInfo;

/**
 * 打开门店详情（门店设置与门店搜索共用）
 */
class StoreItemClickListener implements AdapterView.OnItemClickListener {
	final Activity activity;

	StoreItemClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		StoreInfo store = (StoreInfo) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, StoreDetailActivity.class);
		intent.putExtra("Id", store.getId());
		// Started for a result, so the calling activity receives the detail screen's outcome in
		// onActivityResult under request code 2.
		activity.startActivityForResult(intent, 2);
	}
}
