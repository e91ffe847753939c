/*
 * Back button handler for the help screen that defers entirely to HelpActivity.goBackOrFinish.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

class HelpBackClickListener implements View.OnClickListener {
	final HelpActivity activity;

	HelpBackClickListener(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Same handling as the back key.
		activity.goBackOrFinish();
	}
}
