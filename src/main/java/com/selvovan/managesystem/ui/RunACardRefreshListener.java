/*
 * Confirm-dialog handler that calls the activity's submitMember when the user confirms.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.dialog.ConfirmCallback;

class RunACardRefreshListener implements ConfirmCallback {
	final RunACardActivity activity;

	RunACardRefreshListener(RunACardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.submitMember();
	}

}
