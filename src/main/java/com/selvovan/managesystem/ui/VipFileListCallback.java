/*
 * Applies the member list reply to VipFileActivity: on success it stops the refresh, shows the
 * empty layout or the list by count, then passes the items to showMembers. Network failures and
 * error messages also stop the refresh, either before or after the base class handling.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.MemberListBean;

/**
 * 会员档案列表的请求回调
 */
class VipFileListCallback extends AsyncHttpResponseCallback {
	final VipFileActivity activity;

	VipFileListCallback(VipFileActivity activity, Class<?> clazz) {
		super(clazz);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object responseBean) {
		MemberListBean bean = (MemberListBean) responseBean;
		activity.updateRefreshTime();
		// The count decides visibility on every page, while showMembers still replaces or appends
		// by pageIndex.
		boolean empty = bean.getCount() == 0;
		activity.noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		activity.memberListView.setVisibility(empty ? View.GONE : View.VISIBLE);
		activity.showMembers(bean.getItem());
	}

	@Override
	public void onFailure(Throwable error) {
		activity.updateRefreshTime();
		super.onFailure(error);
	}

	@Override
	public void onResponeFailure(String message) {
		// 后面的页没有数据时保留已显示的会员
		if (!"未找到数据未获取到数据".contains(message)) {
			super.onResponeFailure(message);
		} else if (activity.pageIndex == 1) {
			activity.noDataLayout.setVisibility(View.VISIBLE);
			activity.memberListView.setVisibility(View.GONE);
		}
		activity.updateRefreshTime();
	}
}
