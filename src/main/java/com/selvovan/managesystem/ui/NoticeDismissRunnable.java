/*
 * Dismisses NoticActivity's loading dialog when run, and does nothing if the dialog is null or
 * already hidden, so a run after the dialog is gone has no effect.
 */
package com.selvovan.managesystem.ui;

class NoticeDismissRunnable implements Runnable {

	final NoticActivity activity;

	NoticeDismissRunnable(NoticActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if ((this.activity.loadingDialog != null) && (this.activity.loadingDialog.isShowing()))
			this.activity.loadingDialog.dismiss();
	}
}
