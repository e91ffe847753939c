/*
 * Handles the end date picked for a list report. It formats the date as year-month-day, checks it
 * against the shown start date, and on success sets endDateText and the activity's endDate field.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.dialog.DateCallback;

class ReportListEndDateListener implements DateCallback {

	final ReportListBaseActivity activity;

	ReportListEndDateListener(ReportListBaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
		// Month and day below 10 get a leading zero. The stored endDate adds 23:59:59 so the whole
		// last day falls inside the range.
		String endTime = year
				+ "-"
				+ (monthOfYear < 10 ? ("0" + monthOfYear) : monthOfYear)
				+ "-"
				+ (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);
		// A rejected pair only shows a toast, and endDateText and endDate keep their earlier
		// values.
		if (!activity.validateDate(activity.startDateText.getText().toString(), endTime)) {
			Toast.makeText(activity, "开始时间超过了结束时间", Toast.LENGTH_SHORT).show();
		} else {
			activity.endDateText.setText(endTime);

			// 设置请求参数的时间
			activity.endDate = endTime + " 23:59:59";
		}
	}

}
