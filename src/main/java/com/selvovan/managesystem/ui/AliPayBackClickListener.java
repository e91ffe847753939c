/*
 * Back-button handler that destroys the activity's web view and then closes the activity.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

class AliPayBackClickListener implements View.OnClickListener {

	final AliPayActivity activity;

	AliPayBackClickListener(AliPayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.webView.destroy();
		activity.finish();
	}
}
