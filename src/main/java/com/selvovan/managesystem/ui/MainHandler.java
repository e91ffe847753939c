/*
 * Handler for MainActivity that compares a message's "rmsg" string with refreshFlag written as
 * decimal text. For example, flag 1 needs "1", and a message without that key never matches.
 */
package com.selvovan.managesystem.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * 首页消息：数据 "rmsg" 等于 refreshFlag 时刷新首页
 */
public class MainHandler extends Handler {
	final MainActivity activity;
	private final int refreshFlag;

	MainHandler(Context context, MainActivity activity, int refreshFlag) {
		this.activity = activity;
		this.refreshFlag = refreshFlag;
	}

	@Override
	public void handleMessage(Message msg) {
		if (String.valueOf(refreshFlag).equals(msg.getData().getString("rmsg"))) {
			activity.onRefresh();
		}
	}
}
