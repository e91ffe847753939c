/*
 * Ignores a successful reply to the percent request, since the page has already moved on; a failed
 * reply still goes to the base class handling.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;

/**
 * Reply to the percent sent by GoodsActivity.nextStep, which has already moved on to MainActivity,
 * so there is nothing left to show.
 */
class NextStepCallback extends AsyncHttpResponseCallback {

	final GoodsActivity activity;

	NextStepCallback(GoodsActivity activity, Class cls) {
		super(cls);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object response) {
	}
}
