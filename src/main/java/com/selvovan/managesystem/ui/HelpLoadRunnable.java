/*
 * Delayed task that closes the help screen's loading dialog, but only if the dialog exists and is
 * still showing.
 */
package com.selvovan.managesystem.ui;

class HelpLoadRunnable implements Runnable {

	final HelpActivity activity;

	HelpLoadRunnable(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if ((this.activity.dialog != null) && (this.activity.dialog.isShowing()))
			this.activity.dialog.dismiss();
	}
}
