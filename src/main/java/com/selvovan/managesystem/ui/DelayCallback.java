/*
 * Handles the server reply to a member delay request: the reply bean is cast and checked, and on
 * result code "0000" the MemberDelay screen shows the date that was sent and then closes.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.request.MemberDelayBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class DelayCallback extends AsyncHttpResponseCallback {

	final MemberDelay activity;
	/**
	 * The request that was sent; its delay date is the value the screen displays once the server
	 * accepts it.
	 */
	private final MemberDelayBean bean;

	DelayCallback(MemberDelay activity, Class cls, MemberDelayBean bean) {
		super(cls);
		this.activity = activity;
		this.bean = bean;
	}

	public void onDelaySuccess(BaseNetBean o) {
		// Only "0000" shows the new expiry date, toasts and closes.
		if ("0000".equals(o.getResultCode())) {
			this.activity.memberExpiryView.setText(this.bean.getDelayDate());
			Toast.makeText(this.activity, "延期成功", Toast.LENGTH_SHORT).show();
			this.activity.finish();
		}
	}

	@Override
	public void onSuccess(Object response) {
		onDelaySuccess((BaseNetBean) response);
	}
}
