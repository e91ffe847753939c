/*
 * Answers the "no product category, add one now?" dialog: OK opens GoodsActivity and cancel does
 * nothing.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;

import com.selvovan.managesystem.dialog.ChoiceCallback;

/**
 * 处理用户对消息的确认操作
 */
class NoCategoryDialogListener implements ChoiceCallback {
	final ProductCategorySelectListener listener;

	NoCategoryDialogListener(ProductCategorySelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onOk() {
		Intent intent = new Intent(listener.activity, GoodsActivity.class);
		// The "comefrom" extra is set to 2 for GoodsActivity to read; startActivity is used, so no
		// result returns here.
		intent.putExtra("comefrom", 2);
		listener.activity.startActivity(intent);
	}

	@Override
	public void onCancel() {
		// nothing to do
	}
}
