/*
 * Confirm-button handler for ConfirmDialog: reports the confirmation to the dialog's callback
 * first, then closes the dialog.
 */
package com.selvovan.managesystem.widget;

import android.view.View;
import android.view.View.OnClickListener;

class ConfirmDismissListener implements OnClickListener{
	final ConfirmDialog dialog;
	ConfirmDismissListener(ConfirmDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.callback.onConfirm();
		dialog.dismiss();
	}
}
