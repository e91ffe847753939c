/*
 * Runs the activity's validateInput each time a field of MemberSingleActivity loses focus,
 * ignoring its return value.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

class MemberSingleFocusListener implements android.view.View.OnFocusChangeListener {

	final MemberSingleActivity activity;

	MemberSingleFocusListener(MemberSingleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus)
			this.activity.validateInput();
	}
}
