/*
 * Handles the reply to a timed-goods list request for AddTimesGoodsActivity. It switches between
 * the activity's list view and its no-data layout, and stamps the refresh time on success, on a
 * transport failure and on a failure message.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.TimesProductListBean;

import java.util.List;

class AddTimesGoodsResponseCallback extends AsyncHttpResponseCallback {

	final AddTimesGoodsActivity activity;
	/**
	 * When true, a no-data failure message shows the empty layout; when false, such a message
	 * changes nothing on screen.
	 */
	private final boolean showEmptyOnMissing;

	AddTimesGoodsResponseCallback(AddTimesGoodsActivity activity, Class cls, boolean showEmptyOnMissing) {
		super(cls);
		this.activity = activity;
		this.showEmptyOnMissing = showEmptyOnMissing;
	}

	public void loadTimesGoods(TimesProductListBean bean) {
		this.activity.updateRefreshTime();
		// A positive count shows the list, but items are passed on only for result code "0000";
		// any other code leaves the list visible with its old contents.
		if (bean.getCount() > 0L) {
			this.activity.noDataLayout.setVisibility(View.GONE);
			this.activity.listView.setVisibility(View.VISIBLE);
			String code = bean.getResultCode();
			if ("0000".equals(code)) {
				List list = bean.getItem();
				this.activity.showItems(list);
			}
		} else {
			this.activity.noDataLayout.setVisibility(View.VISIBLE);
			this.activity.listView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFailure(Throwable error) {
		this.activity.updateRefreshTime();
		super.onFailure(error);
	}

	@Override
	public void onResponeFailure(String message) {
		this.activity.updateRefreshTime();
		// contains tests whether the message is a substring of the fixed string, so an empty
		// message also takes this branch and never reaches the superclass.
		if ("未找到数据未获取到数据".contains(message)) {
			if (this.showEmptyOnMissing) {
				this.activity.noDataLayout.setVisibility(View.VISIBLE);
				this.activity.listView.setVisibility(View.GONE);
			}
		} else {
			super.onResponeFailure(message);
		}
	}

	@Override
	public void onSuccess(Object response) {
		TimesProductListBean bean = (TimesProductListBean) response;
		loadTimesGoods(bean);
	}
}
