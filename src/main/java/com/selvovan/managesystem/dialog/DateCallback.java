package com.selvovan.managesystem.dialog;

/**
 * DatePickerDialog对应的回调函数
 * 
 */
public interface DateCallback {

	/**
	 * onDateSet
	 * @param year year
	 * @param month month
	 * @param day day
	 */
	public void onDateSet(int year, int month, int day);
}
