/*
 * Turns a successful request into RESULT_OK set before finish(), since a result set after finish()
 * does not reach the caller; other outcomes keep AsyncHttpResponseCallback's handling.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;

/**
 * 积分兑换选项新增、修改、删除的结果：成功时返回 RESULT_OK 并关闭页面，失败时提示服务器信息
 */
class IntegralSaveCallback extends AsyncHttpResponseCallback {
	final Activity activity;

	IntegralSaveCallback(Activity activity, Class entity) {
		super(entity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object bean) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
