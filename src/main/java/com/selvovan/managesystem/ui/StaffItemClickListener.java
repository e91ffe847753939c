/*
 * Opens StaffSingleActivity for the tapped employee, with its ID as the "Id" extra and request
 * code 2.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvovan.managesystem.net.bean.response.StaffListBean.StaffListItem;

/**
 * 打开员工详情（员工管理与员工搜索共用）
 */
class StaffItemClickListener implements AdapterView.OnItemClickListener {
	final Activity activity;

	StaffItemClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast requires the list's adapter to hold StaffListItem rows.
		StaffListItem item = (StaffListItem) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, StaffSingleActivity.class);
		intent.putExtra("Id", item.getID());
		activity.startActivityForResult(intent, 2);
	}
}
