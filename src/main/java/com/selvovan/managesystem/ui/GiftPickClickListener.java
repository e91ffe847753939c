/*
 * Click handler that opens IntegralConvertActivity's gift dialog, passing along the view that was
 * clicked.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

class GiftPickClickListener implements View.OnClickListener {
	final IntegralConvertActivity activity;

	GiftPickClickListener(IntegralConvertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showGiftDialog(v);
	}
}
