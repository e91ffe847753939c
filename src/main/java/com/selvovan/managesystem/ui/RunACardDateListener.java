/*
 * Writes the picked birthday into the card-issuing form as year-month-day without zero-padding, so
 * month 3 and day 5 end in "-3-5".
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.dialog.DateCallback;

class RunACardDateListener implements DateCallback {

	final RunACardActivity activity;

	RunACardDateListener(RunACardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDateSet(int year, int month, int day) {
		activity.tvBirthday.setText(year + "-" + month + "-" + day);
	}
}
