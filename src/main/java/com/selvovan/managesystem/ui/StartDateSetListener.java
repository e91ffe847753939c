/*
 * Writes a picked date into the card start-date view as year-month-day with no zero padding, so
 * month 12 and day 1 end in "-12-1".
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.dialog.DateCallback;

class StartDateSetListener implements DateCallback {

	final MemberInfoEditActivity activity;
	
	StartDateSetListener(MemberInfoEditActivity activity) {
		this.activity = activity;
	}

	public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
		
		activity.startDateView.setText(year + "" + "-" + monthOfYear + "-"+dayOfMonth);
	}

}
