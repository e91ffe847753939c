/*
 * Click handler for a ThreeButtonDialog's third button: calls onNegative, then dismisses the
 * dialog.
 */
package com.selvovan.managesystem.widget;

import android.view.View;

class ThirdButtonListener implements View.OnClickListener {
	final ThreeButtonDialog dialog;

	ThirdButtonListener(ThreeButtonDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.listener.onNegative();
		dialog.dismiss();
	}
}
