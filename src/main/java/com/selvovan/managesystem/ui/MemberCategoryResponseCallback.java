/*
 * Fills MemberListActivity's category list from a category reply, and shows the no-data layout in
 * place of the list when nothing comes back.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.adapter.MemberCategoryListAdapter;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetMemberCategoryBean;

import java.util.List;

class MemberCategoryResponseCallback extends AsyncHttpResponseCallback {

	final MemberListActivity activity;

	MemberCategoryResponseCallback(MemberListActivity activity, Class cls) {
		super(cls);
		this.activity = activity;
	}

	public void showCategories(GetMemberCategoryBean bean) {
		String code = bean.getResultCode();
		String msg = bean.getResultDesc();
		List categories = bean.getItem();
		// A null or empty item list counts as no data; otherwise a new MemberCategoryListAdapter
		// replaces any earlier one.
		if ((categories != null) && (categories.size() > 0)) {
			this.activity.noDataLayout.setVisibility(View.GONE);
			this.activity.memberListView.setVisibility(View.VISIBLE);
			MemberCategoryListAdapter adapter = new MemberCategoryListAdapter(this.activity, categories);
			this.activity.memberListView.setAdapter(adapter);
		} else {
			this.activity.noDataLayout.setVisibility(View.VISIBLE);
			this.activity.memberListView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResponeFailure(String message) {
		// The message is tested as a substring of the fixed string, so an empty message also shows
		// the no-data layout; any other message goes to the superclass.
		if ("未找到数据未获取到数据".contains(message)) {
			this.activity.noDataLayout.setVisibility(View.VISIBLE);
			this.activity.memberListView.setVisibility(View.GONE);
		} else {
			super.onResponeFailure(message);
		}
	}

	@Override
	public void onSuccess(Object response) {
		GetMemberCategoryBean bean = (GetMemberCategoryBean) response;
		showCategories(bean);
	}
}
