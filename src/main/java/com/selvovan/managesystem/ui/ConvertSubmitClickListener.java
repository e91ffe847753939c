/*
 * Click handler that forwards the clicked view to IntegralConvertActivity.convertSubmit. It holds
 * no state besides the activity.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

class ConvertSubmitClickListener implements View.OnClickListener {
	final IntegralConvertActivity activity;

	ConvertSubmitClickListener(IntegralConvertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.convertSubmit(v);
	}
}
