/*
 * Confirm-dialog callback for removing a store: OK hands off to StoreDetailActivity.deleteStore,
 * and cancel leaves the screen as it is.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.dialog.ChoiceCallback;

/**
 * 确认删除门店
 */
class DeleteConfirmListener implements ChoiceCallback {
	final StoreDetailActivity activity;

	DeleteConfirmListener(StoreDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOk() {
		activity.deleteStore();
	}

	@Override
	public void onCancel() {
		// nothing to do
	}
}
