/*
 * Outcome of a pop-up: the chosen object, or a cancel.
 */
package com.selvovan.managesystem.widget;

/**
 * 弹出框操作回调
 */
public interface ResultCallback {
	public void onSelect(Object obj);
	public void onCancel();
}
