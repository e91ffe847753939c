/*
 * Click handler for a ThreeButtonDialog's second button: calls onNeutral, then dismisses the
 * dialog.
 */
package com.selvovan.managesystem.widget;

import android.view.View;

class SecondButtonListener implements View.OnClickListener {
	final ThreeButtonDialog dialog;

	SecondButtonListener(ThreeButtonDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.listener.onNeutral();
		dialog.dismiss();
	}
}
