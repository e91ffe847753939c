/*
 * Shows a percentage from a GetPercentBean reply on MemberListActivity's progress bar and title
 * text.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetPercentBean;

class MemberListPercentCallback extends AsyncHttpResponseCallback {

	final MemberListActivity activity;

	MemberListPercentCallback(MemberListActivity activity, Class cls) {
		super(cls);
		this.activity = activity;
	}

	public void updatePercent(GetPercentBean bean) {
		String code = bean.getResultCode();

		// Only a "0000" result updates the views; a value of 42 sets the bar to 42 out of 100 and
		// the title to "42%".
		if ("0000".equals(code)) {
			int percent = bean.Item.Percent;
			this.activity.progressBar.setProgress(percent);
			this.activity.progressBar.setMax(100);
			this.activity.titleText.setText(
					new StringBuilder(String.valueOf(percent)).append("%").toString());
		}
	}

	/**
	 * Passes the message to the superclass unchanged.
	 */
	@Override
	public void onResponeFailure(String message) {
		super.onResponeFailure(message);
	}

	@Override
	public void onSuccess(Object response) {
		GetPercentBean bean = (GetPercentBean) response;
		updatePercent(bean);
	}
}
