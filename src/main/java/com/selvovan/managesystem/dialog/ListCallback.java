package com.selvovan.managesystem.dialog;

/**
 * ListDialog对应的回调函数
 * 
 */
public interface ListCallback {

	/**
	 * 回调函数
	 */
	public void onSelect(int position);
}
