/*
 * Handles only a successful reply, with a toast; failures keep the base class handling and
 * RegisterActivity is not touched.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;

/**
 * 短信验证码已发送
 */
class VerifyCallback extends AsyncHttpResponseCallback {
	final RegisterActivity activity;

	VerifyCallback(RegisterActivity activity, Class<?> clazz) {
		super(clazz);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object bean) {
		Toast.makeText(activity, "验证码已发送，请注意查收", Toast.LENGTH_SHORT).show();
	}
}
