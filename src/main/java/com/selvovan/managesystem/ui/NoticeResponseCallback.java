/*
 * Feeds the home page's notice list from a notice-list reply and shows the notice hint when there
 * is at least one notice; a "no data" reply is swallowed instead of reported.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetNoticListBean;
import com.selvovan.managesystem.net.bean.response.GetNoticListBean.NoticItem;

import java.util.List;

class NoticeResponseCallback extends AsyncHttpResponseCallback {

	final MainActivity activity;
	/**
	 * The list handed to the adapter; each reply adds its notices to it.
	 */
	private final List<NoticItem> noticeList;

	NoticeResponseCallback(MainActivity activity, Class cls, List<NoticItem> noticeList) {
		super(cls);
		this.activity = activity;
		this.noticeList = noticeList;
	}

	public void loadNotices(GetNoticListBean bean) {
		List<NoticItem> items = bean.getItem();
		// Only a non-empty reply fills the list and shows the hint.
		if ((items != null) && (items.size() > 0)) {
			// Items are appended, not replaced, so a second reply adds to what the adapter already
			// holds; the hint is only ever made visible here, never hidden.
			this.noticeList.addAll(items);
			this.activity.updateNoticeList(this.noticeList);
			this.activity.noticeHintText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResponeFailure(String message) {
		// No notices today is not an error.
		if (!"未找到数据未获取到数据".contains(message)) {
			super.onResponeFailure(message);
		}
	}

	@Override
	public void onSuccess(Object response) {
		GetNoticListBean bean = (GetNoticListBean) response;
		loadNotices(bean);
	}
}
