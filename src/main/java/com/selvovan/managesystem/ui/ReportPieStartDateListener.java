/*
 * Applies a picked start date to the pie report screen after validateDate checks it against the
 * end date currently shown.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.dialog.DateCallback;

class ReportPieStartDateListener implements DateCallback {

	final ReportPieBaseActivity activity;

	ReportPieStartDateListener(ReportPieBaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDateSet(int year, int month, int day) {
		String monthStr = month < 10 ? "0" + month : month + "";
		String dayStr = day < 10 ? "0" + day : day + "";

		String date = year + "-" + monthStr + "-" + dayStr;
		// 检查开始时间不能大于结束时间
		boolean doChange = activity.validateDate(
				date, activity.tvEndDate.getText().toString());
		if (!doChange) {
			Toast.makeText(activity, "开始时间超过了到期时间", Toast.LENGTH_SHORT).show();
		} else {
			activity.tvStartDate.setText(date);
			// The request start gets " 00:00:00" so the chosen day counts from its beginning. A
			// rejected date changes nothing.
			activity.request.StartDate = date + " 00:00:00";
		}
	}
}
