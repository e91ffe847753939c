/*
 * Handles the add-member-discount reply. On "0000" it marks the owning activity RESULT_OK and
 * finishes it, so the caller receives a result. Any other code toasts the server description and
 * leaves the form open for another try.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class DiscountCreateCallback extends AsyncHttpResponseCallback {
	/**
	 * The activity is reached through the click listener that sent the request.
	 */
	final DiscountCreateClickListener listener;

	DiscountCreateCallback(DiscountCreateClickListener listener, Class entity) {
		super(entity);
		this.listener = listener;
	}

	@Override
	public void onSuccess(Object t) {
		BaseNetBean bean = (BaseNetBean) t;
		handleBean(bean);
	}

	public void handleBean(BaseNetBean bean) {
		if ("0000".equals(bean.getResultCode())) {
			listener.activity.setResult(Activity.RESULT_OK);
			listener.activity.finish();
		} else {
			Toast.makeText(listener.activity, bean.getResultDesc(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
