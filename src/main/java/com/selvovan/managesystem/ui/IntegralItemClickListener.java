/*
 * Opens the integral setting editor for a tapped row, sending the row's item under
 * "IntegralListItem", the key the editor's delete confirm reads back. The editor is started with
 * request code 2.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvovan.managesystem.net.bean.response.IntegralSettingListBean.IntegralListItem;

/**
 * 打开积分兑换选项编辑
 */
class IntegralItemClickListener implements AdapterView.OnItemClickListener {
	final IntegralSettingActivity activity;

	IntegralItemClickListener(IntegralSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		IntegralListItem item = (IntegralListItem) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, IntegralSettingSingleActivity.class);
		intent.putExtra("IntegralListItem", item);
		activity.startActivityForResult(intent, 2);
	}
}
