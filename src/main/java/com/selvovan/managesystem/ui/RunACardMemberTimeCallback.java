/*
 * Receives a member's default validity period for the card-opening screen. Both entry points end
 * in showMemberTime: a typed reply arrives through onSuccess and a raw JSONObject through
 * onResponse. showMemberTime stores the start and end on RunACardActivity and shows them on its
 * date labels.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetMemberTime;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 返回会员的默认有效期
 * 
 */
class RunACardMemberTimeCallback extends AsyncHttpResponseCallback {

	final RunACardActivity activity;

	RunACardMemberTimeCallback(RunACardActivity activity, Class class1) {
		super(class1);
		this.activity = activity;
	}

	public void showMemberTime(GetMemberTime response) {
		String resultCode = response.getResultCode();
		// Only code 0000 sets the dates. The defaults are stored on the activity as well as shown,
		// so they stay intact when the date pickers later overwrite the labels.
		if ("0000".equals(resultCode)) {
			// 设置开始结束日期
			activity.startDefaultDate = response.Item.StartTime;
			activity.endDefaultDate = response.Item.EndTime;
			activity.tvStartDate.setText(activity.startDefaultDate);
			activity.tvEndDate.setText(activity.endDefaultDate);
		}
	}

	/**
	 * Raw JSONObject replies are parsed with Gson, and other types are ignored.
	 */
	public void onResponse(Object response) {
		// 获取会员期限，存进来
		if (response instanceof JSONObject) {
			String responseStr = ((JSONObject) response).toString();
			Gson gson = new Gson();
			// Gson maps the JSON onto GetMemberTime by field name, so the bean's fields must match
			// the reply's keys.
			GetMemberTime memberTime = gson.fromJson(responseStr,
					GetMemberTime.class);
			showMemberTime(memberTime);
		}
	}

	@Override
	public void onSuccess(Object object) {
		showMemberTime((GetMemberTime) object);
	}
}
