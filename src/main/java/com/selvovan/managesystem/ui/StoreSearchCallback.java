/*
 * Applies the store list reply to the search screen: a "0000" reply shows the empty layout or the
 * list by its count and passes the stores to showStores. Every path, including network failure and
 * a no-data message, calls finishRefresh, so the pull-to-refresh spinner stops.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.StoreListBean;

/**
 * 网络请求回调，处理门店列表获取结果
 */
class StoreSearchCallback extends AsyncHttpResponseCallback {
	final StoreSearchActivity activity;

	StoreSearchCallback(StoreSearchActivity activity, Class<?> svrRespBeanType) {
		super(svrRespBeanType);
		this.activity = activity;
	}

	public void showStoreList(StoreListBean bean) {
		activity.finishRefresh();
		// Any other result code only stops the refresh and leaves the screen as it was.
		if ("0000".equals(bean.getResultCode())) {
			StoreListBean.StoreItem item = bean.getItem();
			if (bean.getCount() > 0) {
				activity.noDataLayout.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
			} else {
				activity.noDataLayout.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
			}
			activity.showStores(item.getStoreList());
		}
	}

	@Override
	public void onFailure(Throwable e) {
		activity.finishRefresh();
		super.onFailure(e);
	}

	@Override
	public void onSuccess(Object responseBean) {
		showStoreList((StoreListBean) responseBean);
	}

	@Override
	public void onResponeFailure(String info) {
		// contains runs on the literal, so info matches when it is either of the two no-data
		// messages or any part of them.
		if ("未找到数据未获取到数据".contains(info)) {
			// Only page 1 switches to the empty layout; later pages keep the rows shown.
			if (activity.pageIndex == 1) {
				activity.noDataLayout.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
			}
		} else {
			super.onResponeFailure(info);
		}
		activity.finishRefresh();
	}
}
