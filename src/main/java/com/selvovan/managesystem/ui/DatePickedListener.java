/*
 * Writes a picked date into the member editor's birthday field as year, month and day joined by
 * hyphens. The month is used exactly as the dialog passes it, with no zero padding.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.dialog.DateCallback;

class DatePickedListener implements DateCallback {

	final MemberInfoEditActivity activity;

	DatePickedListener(MemberInfoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
		this.activity.birthdayView.setText(new StringBuilder(String.valueOf(year)).append("-").append(monthOfYear)
				.append("-").append(dayOfMonth).toString());
	}
}
