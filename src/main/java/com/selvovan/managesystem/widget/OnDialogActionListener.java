/*
 * Two outcomes a pop-up reports: confirmed or cancelled.
 */
package com.selvovan.managesystem.widget;

/**
 * 弹出窗口的回调接口
 */
public interface OnDialogActionListener {
	public void onConfirm();

	public void onCancel();
}
