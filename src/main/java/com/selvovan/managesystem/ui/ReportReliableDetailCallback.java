/*
 * Shows one member's repeat-consumption detail. The typed bean delivered to onSuccess is copied
 * into six text views on the detail screen: name, category, phone, amount, last consume time and
 * products.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.ReliableMemberDetailBean;

/**
 * 会员二次消费分析回调
 * 
 */
class ReportReliableDetailCallback extends AsyncHttpResponseCallback {

	final ReportReliableMemberDetailActivity activity;

	ReportReliableDetailCallback(ReportReliableMemberDetailActivity activity,
			Class cl) {
		super(cl);
		this.activity = activity;
	}

	/**
	 * Every view is filled from response.getItem().
	 */
	public void showMemberDetail(ReliableMemberDetailBean response) {

		// There is no null check here, so both response and response.getItem() must be present
		// when this runs.
		activity.tvMemberName.setText(response.getItem().getMemberName());
		activity.tvMemberCategory.setText(response.getItem().getMemberCategoryName());
		activity.tvMemberPhone.setText(response.getItem().getPhone());
		activity.tvAmount.setText(response.getItem().getAmount());
		activity.tvLastConsumeTime.setText(response.getItem().getFinalConsumeDateTime());
		activity.tvProducts.setText(response.getItem().getProducts());
	}

	public void onSuccess(Object response) {

		showMemberDetail((ReliableMemberDetailBean) response);
	}
}
