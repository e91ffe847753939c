/*
 * Shows the server's description of a successful recharge as a toast, then reloads the member's
 * times balances so the list reflects the new totals; failures go to the base class.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

/**
 * 会员充次: the recharge's reply, then the member's balances again
 */
class RechargeTimesCallback extends AsyncHttpResponseCallback {

	final RechargeTimesActivity activity;

	RechargeTimesCallback(RechargeTimesActivity activity, Class cls) {
		super(cls);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object o) {
		Toast.makeText(activity, ((BaseNetBean) o).getResultDesc(), Toast.LENGTH_SHORT).show();
		activity.loadTimes();
	}
}
