/*
 * On OK, reports the dialog's current year, 1-based month and day to the DateCallback, then
 * dismisses the dialog.
 */
package com.selvovan.managesystem.dialog;

import android.view.View;

/**
 * DatePickerDialog中的OkListenner
 * 
 */
class DateOkListener implements View.OnClickListener {
	
	final DatePickerDialog dialog;
	
	DateOkListener(DatePickerDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		dialog.callback.onDateSet(dialog.year, dialog.month, dialog.day);
		dialog.dismiss();
	}

}
