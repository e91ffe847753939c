/*
 * Applies a picked end date to the pie report screen after validateDate checks it against the
 * start date currently shown.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.dialog.DateCallback;

class ReportPieEndDateListener implements DateCallback {

	final ReportPieBaseActivity activity;

	ReportPieEndDateListener(ReportPieBaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDateSet(int year, int month, int day) {
		// Month and day are zero-padded, so month 3 and day 5 end in "-03-05".
		String monthStr = month < 10 ? "0" + month : month + "";
		String dayStr = day < 10 ? "0" + day : day + "";

		String date = year + "-" + monthStr + "-" + dayStr;
		// 检查开始时间不能大于结束时间
		boolean doChange = activity.validateDate(
				activity.tvStartDate.getText().toString(), date);
		if (!doChange) {
			Toast.makeText(activity, "开始时间超过了到期时间", Toast.LENGTH_SHORT).show();
		} else {
			activity.tvEndDate.setText(date);
			// The request end gets " 23:59:59" so the whole chosen day is covered. A rejected date
			// leaves both the label and the request unchanged.
			activity.request.EndDate = date + " 23:59:59";
		}
	}
}
