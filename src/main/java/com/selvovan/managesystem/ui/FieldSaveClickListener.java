/*
 * Save-button handler that passes straight to the activity's submitFields.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

class FieldSaveClickListener implements View.OnClickListener {

	final MemberFieldActivity activity;

	FieldSaveClickListener(MemberFieldActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.submitFields();
	}

}
