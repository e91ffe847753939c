/*
 * Click handler that opens the MemberDelay screen's date picker; it keeps no state of its own.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

class DelayDateClickListener implements View.OnClickListener {
	final MemberDelay activity;

	DelayDateClickListener(MemberDelay activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDatePicker();
	}
}
