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
	 * Every view is filled from response.getItem(). The view names differ from their content:
	 * tvMemberLevel gets the amount, tvStartDate the last consume time, and tvEndDate the
	 * products.
	 */
	public void showMemberDetail(ReliableMemberDetailBean response) {

		activity.tvMemberName.setText(response.getItem().getMemberName());
		activity.tvMemberCard.setText(response.getItem().getMemberCategoryName());
		activity.tvMemberPhone.setText(response.getItem().getPhone());
		activity.tvMemberLevel.setText(response.getItem().getAmount());
		activity.tvStartDate.setText(response.getItem().getFinalConsumeDateTime());
		activity.tvEndDate.setText(response.getItem().getProducts());
	}

	public void onSuccess(Object response) {

		showMemberDetail((ReliableMemberDetailBean) response);
	}
}
