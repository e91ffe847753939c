package com.selvovan.managesystem.dialog;

/**
 * ConfirmDialog对应的回调函数
 * 
 */
public interface ConfirmCallback {

	/**
	 * 回调函数
	 */
	public void onConfirm();
}
