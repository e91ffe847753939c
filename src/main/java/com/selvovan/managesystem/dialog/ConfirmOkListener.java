/*
 * Handles OK on a ConfirmDialog: it calls the callback's onConfirm, then dismisses the dialog.
 */
package com.selvovan.managesystem.dialog;

import android.view.View;

/**
 * ConfirmDialog中的OkListenner
 * 
 */
class ConfirmOkListener implements View.OnClickListener {
	
	final ConfirmDialog dialog;
	
	ConfirmOkListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		dialog.callback.onConfirm();
		dialog.dismiss();
	}

}
