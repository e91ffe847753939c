/*
 * Writes a picked date into the member's end-date view as year-month-day with no zero padding, so
 * month 3 and day 5 end in "-3-5".
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.dialog.DateCallback;

class EndDateSetListener implements DateCallback {

	final MemberInfoEditActivity activity;
	
	EndDateSetListener(MemberInfoEditActivity activity) {
		this.activity = activity;
	}

	public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
		
		activity.endDateView.setText(year + "" + "-" + monthOfYear + "-"+dayOfMonth);
	}

}
