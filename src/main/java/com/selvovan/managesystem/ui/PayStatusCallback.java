/*
 * Handles one WeChat pay-status query. A paid status shows the success result; anything else asks
 * the activity to poll again without showing a message, whether it is a missing item, an error
 * reply or a network failure.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetOrderPayStatusBean;

/**
 * 微信支付状态: PayStatus "1" 为已支付, 打开结果页; 否则 3 秒后再查
 */
class PayStatusCallback extends AsyncHttpResponseCallback {
	final WechatPayActivity activity;

	PayStatusCallback(WechatPayActivity activity, Class<?> clazz) {
		super(clazz);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object bean) {
		GetOrderPayStatusBean.OrderItems item = ((GetOrderPayStatusBean) bean).getItem();
		if (item != null && "1".equals(item.PayStatus)) {
			activity.showResult(true);
		} else {
			activity.pollLater();
		}
	}

	@Override
	public void onResponeFailure(String resultDesc) {
		activity.pollLater();
	}

	@Override
	public void onFailure(Throwable error) {
		activity.pollLater();
	}
}
