package com.selvovan.managesystem.dialog;

/**
 * ChoiceDialog对应的回调函数
 * 
 */
public interface ChoiceCallback {

	/**
	 * OK回调函数
	 */
	public void onOk();
	
	/**
	 * Cancel回调函数
	 */
	public void onCancel();
}
