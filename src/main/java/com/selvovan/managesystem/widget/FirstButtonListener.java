/*
 * Click handler for a ThreeButtonDialog's first button: calls the listener's onPositive, then
 * dismisses the dialog.
 */
package com.selvovan.managesystem.widget;

import android.view.View;

class FirstButtonListener implements View.OnClickListener {
	final ThreeButtonDialog dialog;

	FirstButtonListener(ThreeButtonDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.listener.onPositive();
		dialog.dismiss();
	}
}
