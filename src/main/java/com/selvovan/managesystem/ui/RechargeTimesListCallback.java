/*
 * Lists a member's times balances under the recharge form, building a new adapter for each reply.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.adapter.TimesProductCategoryAdapter;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.TimesProductListBean;

/**
 * 会员充次: the member's times balances, listed under the recharge form
 */
class RechargeTimesListCallback extends AsyncHttpResponseCallback {

	final RechargeTimesActivity activity;

	RechargeTimesListCallback(RechargeTimesActivity activity, Class cls) {
		super(cls);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object o) {
		activity.timesList.setAdapter(new TimesProductCategoryAdapter(activity, ((TimesProductListBean) o).getItem()));
	}

	@Override
	public void onResponeFailure(String desc) {
		// Clearing the adapter first keeps the previous search's balances from staying on screen
		// beside the error message.
		activity.timesList.setAdapter(null);
		super.onResponeFailure(desc);
	}
}
