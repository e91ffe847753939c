/*
 * Applies a staff-search reply to StaffSearchActivity. On code 0000 it switches between the list
 * and the empty layout by count and binds the items. A "no data" message shows the empty layout
 * only when showEmptyOnMissing is set and the page is 1, and other failure messages go to the base
 * handler. Every path calls updateRefreshTime.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.StaffListBean;

/**
 * 网络请求回调，处理员工列表获取结果
 */
class StaffSearchCallback extends AsyncHttpResponseCallback {
	final StaffSearchActivity activity;
	/**
	 * When false, a "no data" reply leaves the current list as it is.
	 */
	private final boolean showEmptyOnMissing;

	StaffSearchCallback(StaffSearchActivity activity, Class<?> svrRespBeanType, boolean showEmptyOnMissing) {
		super(svrRespBeanType);
		this.activity = activity;
		// The flag is fixed for the life of the callback, so each request chooses its own
		// behaviour by building a new callback.
		this.showEmptyOnMissing = showEmptyOnMissing;
	}

	public void showStaffList(StaffListBean bean) {
		// This runs before the code check, so the refresh time is updated whatever the result.
		activity.updateRefreshTime();
		if ("0000".equals(bean.getResultCode())) {
			if (bean.getCount() > 0) {
				activity.noDataLayout.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
			} else {
				activity.noDataLayout.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
			}
			// bindList runs even with zero rows, so the list always matches the latest reply.
			activity.bindList(bean.getItem());
		}
	}

	@Override
	public void onFailure(Throwable e) {
		activity.updateRefreshTime();
		super.onFailure(e);
	}

	@Override
	public void onSuccess(Object responseBean) {
		showStaffList((StaffListBean) responseBean);
	}

	@Override
	public void onResponeFailure(String info) {
		// This matches when info is part of this literal, such as either of the two messages it
		// joins; any other text goes to the base handler.
		if ("未找到数据未获取到数据".contains(info)) {
			// Only page 1 switches to the empty layout; later pages keep the rows shown.
			if (showEmptyOnMissing && activity.pageIndex == 1) {
				activity.noDataLayout.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
			}
		} else {
			super.onResponeFailure(info);
		}
		// This runs after either branch, so every failure message updates the refresh time.
		activity.updateRefreshTime();
	}
}
