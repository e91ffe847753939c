/*
 * Opens the notice page for a tap on any home-page notice row; the position and id are ignored, so
 * every row leads to the same page.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 首页通知条目：打开通知页
 */
class NoticeItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	NoticeItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(new Intent(activity, NoticActivity.class));
	}
}
