/*
 * When the load succeeds, copies each numeric field of the GetSysconfig reply's Item into its
 * matching text view on ShopSettingActivity.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetSysconfig;

/**
 * Shows the system config values as the text that submitSettings parses back.
 */
class SysconfigLoadCallback extends AsyncHttpResponseCallback {

	final ShopSettingActivity activity;

	SysconfigLoadCallback(ShopSettingActivity activity, Class cls) {
		super(cls);
		this.activity = activity;
	}

	public void showConfig(GetSysconfig bean) {
		GetSysconfig.Sysconfig config = bean.Item;
		// Appending "" makes each value a String; an int passed alone would select setText(int),
		// which treats the number as a string resource id.
		this.activity.flatCostView.setText(config.ChangeCardFee + "");
		this.activity.preDepositView.setText(config.InitialGiveDeposit + "");
		this.activity.integralView.setText(config.InitialGiveIntegral + "");
		this.activity.cardLimitView.setText(config.Cardlimit + "");
		this.activity.birthdayRemindView.setText(config.BirthdayRemind + "");
		this.activity.expireRemindView.setText(config.MemberCardExpireRemind + "");
		this.activity.balanceRemindView.setText(config.BalanceRemind + "");
		this.activity.nonConsumeView.setText(config.NonConsumptionRemind + "");
	}

	@Override
	public void onSuccess(Object response) {
		showConfig((GetSysconfig) response);
	}
}
