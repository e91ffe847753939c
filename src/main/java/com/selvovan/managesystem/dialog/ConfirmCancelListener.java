/*
 * Dismisses the ConfirmDialog on cancel without calling its callback, so only the OK path reports
 * anything.
 */
package com.selvovan.managesystem.dialog;

import android.view.View;

/**
 * ConfirmDialog中的CancelListener
 * 
 */
class ConfirmCancelListener implements View.OnClickListener {

	final ConfirmDialog dialog;
	
	ConfirmCancelListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
