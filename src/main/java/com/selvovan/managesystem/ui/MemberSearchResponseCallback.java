/*
 * Loads pages of members into MemberSearchActivity from MemberListBean replies. Page 1 replaces
 * memberItems and later pages append to it, after which updateMemberList redraws the list. The
 * refresh time is stamped on success, on a transport failure and on a failure message.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.MemberListBean;

class MemberSearchResponseCallback extends AsyncHttpResponseCallback {

	final MemberSearchActivity activity;
	/**
	 * When true, an empty first page shows the no-data layout; empty later pages never hide the
	 * list already loaded.
	 */
	private final boolean showEmptyOnMissing;

	MemberSearchResponseCallback(MemberSearchActivity activity, Class cls, boolean showEmptyOnMissing) {
		super(cls);
		this.activity = activity;
		this.showEmptyOnMissing = showEmptyOnMissing;
	}

	public void loadMembers(MemberListBean bean) {
		this.activity.updateRefreshTime();
		if (bean == null) {
			this.activity.noDataLayout.setVisibility(View.VISIBLE);
			this.activity.memberListView.setVisibility(View.GONE);
		} else if (bean.getCount() > 0) {
			this.activity.noDataLayout.setVisibility(View.GONE);
			this.activity.memberListView.setVisibility(View.VISIBLE);
			String code = bean.getResultCode();
			String message = bean.getResultDesc();
			// A code other than "0000" shows the server's description as a toast and leaves
			// memberItems untouched.
			if (!code.equals("0000")) {
				Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
			} else {
				// Page 1 starts a new list; for page 2 onward, memberItems must already be set
				// because addAll is called on it.
				if (this.activity.pageIndex == 1)
					this.activity.memberItems = bean.getItem();
				else {
					this.activity.memberItems.addAll(bean.getItem());
				}
				this.activity.updateMemberList(this.activity.memberItems);
			}
		} else if (this.showEmptyOnMissing && (this.activity.pageIndex == 1)) {
			this.activity.noDataLayout.setVisibility(View.VISIBLE);
			this.activity.memberListView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFailure(Throwable error) {
		super.onFailure(error);
		this.activity.updateRefreshTime();
		Toast.makeText(this.activity, "数据获取失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResponeFailure(String message) {
		// An empty message is also a substring of the fixed string and takes this branch.
		if ("未找到数据未获取到数据".contains(message)) {
			if (this.showEmptyOnMissing && (this.activity.pageIndex == 1)) {
				this.activity.noDataLayout.setVisibility(View.VISIBLE);
				this.activity.memberListView.setVisibility(View.GONE);
			}
		} else
			super.onResponeFailure(message);
		this.activity.updateRefreshTime();
	}

	@Override
	public void onSuccess(Object response) {
		MemberListBean bean = (MemberListBean) response;
		loadMembers(bean);
	}
}
