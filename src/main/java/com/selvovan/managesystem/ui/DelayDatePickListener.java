/*
 * Date picker callback that writes the chosen date into the MemberDelay screen's delay-date field,
 * with month and day printed as received and padded to two digits, so 3 becomes 03.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.dialog.DateCallback;

import java.util.Locale;

class DelayDatePickListener implements DateCallback {

	final MemberDelay activity;

	DelayDatePickListener(MemberDelay activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(int year, int month, int day) {
		// submit() sends this text as the new expiry date, as yyyy-MM-dd.
		activity.delayDateText.setText(String.format(Locale.US, "%d-%02d-%02d", year, month, day));
	}
}
