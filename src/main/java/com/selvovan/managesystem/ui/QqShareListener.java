/*
 * Turns each QQ share outcome into a short toast on the given context; an error also logs its code
 * and message.
 */
package com.selvovan.managesystem.ui;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;

/**
 * QQ 分享结果提示（MainActivity 与 SettingActivity 共用），与微博的结果回调一样
 */
class QqShareListener implements IUiListener {
	final Context context;

	QqShareListener(Context context) {
		this.context = context;
	}

	@Override
	public void onComplete(Object response) {
		Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(int code, String message) {
		Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
		// The error detail goes only to the log; the user sees just the fixed failure text.
		Log.i("QQShareFail", code + ":" + message);
	}

	@Override
	public void onCancel() {
		Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
	}
}
