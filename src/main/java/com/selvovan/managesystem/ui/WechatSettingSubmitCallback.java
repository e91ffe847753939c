/*
 * Casts the save reply to PaySettingBean and, only for result code "0000", toasts and finishes
 * PayWechatSettingActivity; any other code leaves the form open.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.PaySettingBean;

/**
 * Result of saving the WeChat pay settings.
 */
class WechatSettingSubmitCallback extends AsyncHttpResponseCallback {

	final PayWechatSettingActivity activity;

	WechatSettingSubmitCallback(PayWechatSettingActivity activity, Class entity) {
		super(entity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		PaySettingBean bean = (PaySettingBean) t;
		handleBean(bean);
	}

	public void handleBean(PaySettingBean bean) {
		// Other codes are toasted by the base class.
		if ("0000".equals(bean.getResultCode())) {
			Toast.makeText(activity, "设置成功", Toast.LENGTH_SHORT).show();
			// The toast is queued before finish, so the message still shows after the form closes.
			activity.finish();
		}
	}
}
