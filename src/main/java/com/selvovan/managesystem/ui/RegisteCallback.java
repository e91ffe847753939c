/*
 * Reports a successful registration to RegisterActivity, which returns the new user name to its
 * caller.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;

/**
 * 注册结果; 失败时由基类提示服务器返回的描述
 */
class RegisteCallback extends AsyncHttpResponseCallback {
	final RegisterActivity activity;

	RegisteCallback(RegisterActivity activity, Class<?> clazz) {
		super(clazz);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object bean) {
		activity.onRegistered();
	}
}
