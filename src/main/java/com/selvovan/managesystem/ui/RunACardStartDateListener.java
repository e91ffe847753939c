/*
 * Writes the picked start date into the card-issuing form as year-month-day without zero-padding,
 * e.g. month 3 and day 5 end in "-3-5".
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.dialog.DateCallback;

class RunACardStartDateListener implements DateCallback {

	final RunACardActivity activity;

	RunACardStartDateListener(RunACardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDateSet(int year, int month, int day) {
		activity.tvStartDate.setText(year + "-" + month + "-" + day);
	}
}
