/*
 * Closes the DatePickerDialog on cancel without calling its DateCallback, so no date is reported.
 */
package com.selvovan.managesystem.dialog;

import android.view.View;

/**
 * DatePickerDialog中的CancelListener
 * 
 */
class DateCancelListener implements View.OnClickListener {

	final DatePickerDialog dialog;
	
	DateCancelListener(DatePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
