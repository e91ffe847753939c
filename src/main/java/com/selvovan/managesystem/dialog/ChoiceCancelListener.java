/*
 * Handles the cancel button of a ChoiceDialog: it reports onCancel to the dialog's callback first,
 * then dismisses the dialog.
 */
package com.selvovan.managesystem.dialog;

import android.view.View;

/**
 * ChoiceDialog中的CancelListener
 * 
 */
class ChoiceCancelListener implements View.OnClickListener {

	final ChoiceDialog dialog;
	
	ChoiceCancelListener(ChoiceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.callback.onCancel();
		dialog.dismiss();
	}

}
