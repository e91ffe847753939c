/*
 * Copies each date the user picks in the DatePicker into the owning DatePickerDialog's year, month
 * and day fields, which DateOkListener later reports.
 */
package com.selvovan.managesystem.dialog;

import android.widget.DatePicker;

/**
 * DatePickerDialog中的日期变化监听器
 * 
 */
class DateChangedListener implements DatePicker.OnDateChangedListener {

	final DatePickerDialog dialog;
	
	DateChangedListener(DatePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDateChanged(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
		// Prints the raw picker values, so the month printed is one lower than the value stored
		// below.
		System.out.println(year + "年" + monthOfYear +"月" + dayOfMonth + "日");
		dialog.year = year;
		// DatePicker的月份从0开始
		dialog.month = monthOfYear + 1;
		dialog.day = dayOfMonth;
	}

}
