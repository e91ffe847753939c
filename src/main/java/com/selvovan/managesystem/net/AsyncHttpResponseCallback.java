/*
 * Base callback that BaseNetEntity drives on the main thread. Before a request it sets context, ld
 * and delayShowHandler, then calls onResponse with the parsed reply or onFailure with the error.
 * Subclasses override onSuccess and onResponeFailure. Both the reply path and the error path first
 * cancel and close the loading dialog.
 */
package com.selvovan.managesystem.net;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selvovan.managesystem.dialog.LoadingDialog;

import org.json.JSONObject;

/**
 * 网络请求回调，所有方法都在主线程调用。
 * onResponse 收到服务器返回的 JSONObject，按 ResultCode 分发：
 * "0000" 解析成 clazz 交给 onSuccess，其他代码把 ResultDesc 交给 onResponeFailure。
 * 网络错误交给 onFailure。
 */
public class AsyncHttpResponseCallback {

	/**
	 * Set by BaseNetEntity for each request; the default toasts use it as their context.
	 */
	protected Context context;

	protected Class<?> clazz;

	/**
	 * 加载框，由 BaseNetEntity 设置，可能为空
	 */
	protected LoadingDialog ld;

	/**
	 * 延时显示加载框的 Handler，消息 1 显示加载框
	 */
	protected Handler delayShowHandler;

	public AsyncHttpResponseCallback(Class<?> clazz) {
		this.clazz = clazz;
	}

	/**
	 * 关闭加载框，并取消还没显示的加载框
	 */
	private void dismissLoading() {
		if (delayShowHandler != null) {
			delayShowHandler.removeMessages(1);
		}
		if (ld != null && ld.isShowing()) {
			ld.dismiss();
		}
	}

	public void onResponse(Object response) {
		dismissLoading();
		JSONObject json = (JSONObject) response;
		if ("0000".equals(json.optString("ResultCode"))) {
			Object bean;
			try {
				// If Gson can't map the reply to clazz, the reply goes to onFailure, which shows
				// the generic connection-failure toast.
				bean = new Gson().fromJson(json.toString(), clazz);
			} catch (JsonParseException e) {
				onFailure(e);
				return;
			}
			onSuccess(bean);
		} else {
			// A missing or JSON-null ResultDesc becomes empty text, which the default handler does
			// not toast.
			onResponeFailure(json.isNull("ResultDesc") ? "" : json.optString("ResultDesc", ""));
		}
	}

	public void onSuccess(Object bean) {
	}

	public void onResponeFailure(String resultDesc) {
		if (!TextUtils.isEmpty(resultDesc)) {
			Toast.makeText(context, resultDesc, Toast.LENGTH_SHORT).show();
		}
	}

	public void onFailure(Throwable error) {
		dismissLoading();
		Toast.makeText(context, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
	}
}
