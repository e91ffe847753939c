/*
 * Handles the times-goods search reply for AddTimesGoodsSearchActivity: every outcome first stamps
 * the refresh time. A positive count shows the list with the reply's items, and a zero count shows
 * the empty layout instead. A no-data message is swallowed and switches to the empty layout only
 * when showEmptyOnMissing is set and the page is 1; other failure messages go to the base class.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.TimesProductListBean;

class TimesSearchCallback extends AsyncHttpResponseCallback {

	final AddTimesGoodsSearchActivity activity;
	/**
	 * When false, a no-data reply leaves the current list and layout as they are.
	 */
	private final boolean showEmptyOnMissing;

	TimesSearchCallback(AddTimesGoodsSearchActivity activity, Class cls, boolean showEmptyOnMissing) {
		super(cls);
		this.activity = activity;
		this.showEmptyOnMissing = showEmptyOnMissing;
	}

	public void loadTimesGoods(TimesProductListBean bean) {
		this.activity.updateRefreshTime();
		// With a zero count showItems is not called, so the previous items are hidden but not
		// replaced.
		if (bean.getCount() > 0L) {
			this.activity.noDataLayout.setVisibility(View.GONE);
			this.activity.listView.setVisibility(View.VISIBLE);
			this.activity.showItems(bean.getItem());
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
		if ("未找到数据未获取到数据".contains(message)) {
			// Only page 1 switches to the empty layout; later pages keep the rows shown.
			if (this.showEmptyOnMissing && this.activity.page == 1) {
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
