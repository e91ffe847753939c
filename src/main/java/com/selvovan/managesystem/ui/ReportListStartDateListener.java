/*
 * Handles the start date picked for a list report. It formats the date as year-month-day, checks
 * it against the shown end date, and on success sets startDateText and the activity's startDate
 * field.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.dialog.DateCallback;

class ReportListStartDateListener implements DateCallback {

	final ReportListBaseActivity activity;

	ReportListStartDateListener(ReportListBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
		// Month and day below 10 get a leading zero, so 5 and 7 become -05-07.
		String beginTime = year + "-"
				+ (monthOfYear < 10 ? ("0" + monthOfYear) : monthOfYear) + "-"
				+ (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);
		// A rejected pair only shows a toast, and startDateText and startDate keep their values.
		// An accepted value adds 00:00:00 to begin at the start of the day.
		if (!activity.validateDate(beginTime, activity.endDateText.getText().toString())) {
			Toast.makeText(activity, "开始时间超过了结束时间", Toast.LENGTH_SHORT).show();
		} else {
			activity.startDateText.setText(beginTime);

			// 设置请求参数的时间
			activity.startDate = beginTime + " 00:00:00";
		}
	}

}
