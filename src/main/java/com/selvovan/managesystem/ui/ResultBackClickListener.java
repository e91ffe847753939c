/*
 * Click handler on the payment result screen that passes the top-bar back action to
 * PayResultActivity.closeAllPayPages.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

class ResultBackClickListener implements View.OnClickListener {
	final PayResultActivity activity;

	ResultBackClickListener(PayResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The top bar back only closes the payment screens; the back key also reopens goods.
		activity.closeAllPayPages();
	}
}
