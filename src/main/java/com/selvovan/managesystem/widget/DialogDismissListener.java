/*
 * Click handler that reports a cancel to the ConfirmDialog's callback, then dismisses that dialog.
 */
package com.selvovan.managesystem.widget;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {

	final ConfirmDialog dialog;

	DialogDismissListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.callback.onCancel();
		dialog.dismiss();
	}
}
