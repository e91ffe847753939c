/*
 * Finishes the discount screen with RESULT_OK when the delete request reaches onSuccess.
 * handleBean does not read the bean's result code or description.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class DiscountDeleteCallback extends AsyncHttpResponseCallback {
	final DiscountDeleteListener listener;

	DiscountDeleteCallback(DiscountDeleteListener listener, Class entity) {
		super(entity);
		this.listener = listener;
	}

	@Override
	public void onSuccess(Object t) {
		BaseNetBean bean = (BaseNetBean) t;
		handleBean(bean);
	}

	public void handleBean(BaseNetBean bean) {
		listener.activity.setResult(Activity.RESULT_OK);
		listener.activity.finish();
	}
}
