/*
 * Loads the saved WeChat pay setting into PayWechatSettingActivity's form: a reply fills the
 * partner id, the key and the AppId into emailInput, stores PayId and clears firstSave. A no-data
 * message is ignored, so firstSave and the empty form stay as they were.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetPaySettingBean;

/**
 * Fills the WeChat pay settings form with the saved values.
 */
class WechatPaySettingCallback extends AsyncHttpResponseCallback {

	final PayWechatSettingActivity activity;

	WechatPaySettingCallback(PayWechatSettingActivity activity, Class entity) {
		super(entity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		GetPaySettingBean bean = (GetPaySettingBean) t;
		fillPaySetting(bean);
	}

	@Override
	public void onResponeFailure(String message) {
		// No setting saved yet: the form stays empty for the first one, with no error shown.
		if (!"未找到数据未获取到数据".contains(message)) {
			super.onResponeFailure(message);
		}
	}

	public void fillPaySetting(GetPaySettingBean bean) {
		GetPaySettingBean.PayItem item = bean.getItem();
		// Each setText replaces what the form showed before the reply arrived.
		activity.partnerIdInput.setText(item.getPartnerId());
		activity.keyInput.setText(item.getPartnerKey());
		activity.emailInput.setText(item.getAppId());
		// A saved setting exists: the next submit updates it by its PayId.
		activity.payId = item.getPayId();
		activity.firstSave = false;
	}
}
