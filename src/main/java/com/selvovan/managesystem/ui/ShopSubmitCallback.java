/*
 * Handles the reply to saving the shop profile. On code 0000 it sends this step's percent to
 * PERCENT_URL as a query parameter and, without waiting for that reply, opens MemberListActivity.
 * Any other code does nothing here. The progress reply is handled by ShopPercentCallback, which
 * updates ShopActivity's bar.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.GetPercentBean;
import com.selvovan.managesystem.net.bean.response.ShopSettingBean;

/**
 * Result of saving the shop profile: reports the step percent, then goes on to the member
 * categories.
 */
class ShopSubmitCallback extends AsyncHttpResponseCallback {

	final ShopActivity activity;
	private final BaseNetEntity api;
	/**
	 * This is the step percent chosen by whoever builds the callback, and it is sent unchanged.
	 */
	private final int percent;

	ShopSubmitCallback(ShopActivity activity, Class cls, BaseNetEntity api, int percent) {
		super(cls);
		this.activity = activity;
		this.api = api;
		this.percent = percent;
	}

	public void handleResult(ShopSettingBean bean) {
		if ("0000".equals(bean.getResultCode())) {
			// For example, a percent of 20 requests PERCENT_URL + "?percent=20".
			api.sendGetParams(this.activity, null, false,
					new ShopPercentCallback(this.activity, GetPercentBean.class), null,
					ApiUrls.PERCENT_URL + "?percent=" + percent);
			// MemberListActivity gets the same comefrom value, as it passes its own on to
			// GoodsActivity.
			Intent intent = new Intent(this.activity, MemberListActivity.class);
			intent.putExtra("comefrom", this.activity.comeFrom);
			this.activity.startActivity(intent);
		}
	}

	@Override
	public void onSuccess(Object response) {
		handleResult((ShopSettingBean) response);
	}
}
