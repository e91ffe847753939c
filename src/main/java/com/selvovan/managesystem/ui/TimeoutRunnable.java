/*
 * When it runs, closes AliPayActivity's loading dialog, skipping the call if the dialog is absent
 * or already hidden.
 */
package com.selvovan.managesystem.ui;

class TimeoutRunnable implements Runnable {

	final AliPayActivity activity;

	TimeoutRunnable(AliPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing()))
			this.activity.loadingDialog.dismiss();
	}
}
