/*
 * Handles the OK button of a ChoiceDialog by calling the callback's onOk and then dismissing the
 * dialog.
 */
package com.selvovan.managesystem.dialog;

import android.view.View;

/**
 * ChoiceDialog中的OkListenner
 * 
 */
class ChoiceOkListener implements View.OnClickListener {
	
	final ChoiceDialog dialog;
	
	ChoiceOkListener(ChoiceDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		dialog.callback.onOk();
		dialog.dismiss();
	}

}
