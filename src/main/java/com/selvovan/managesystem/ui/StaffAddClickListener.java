/*
 * Opens an empty StaffSingleActivity to add an employee, with request code 1. This differs from
 * the code 2 that StaffItemClickListener uses for an existing employee.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 新增员工（员工管理与员工搜索共用）
 */
class StaffAddClickListener implements View.OnClickListener {
	final Activity activity;

	StaffAddClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, StaffSingleActivity.class), 1);
	}
}
