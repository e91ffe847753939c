/*
 * Updates MemberListActivity's progress bar and title from a GetPercentBean reply, and leaves
 * failure messages to the superclass's default handling.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetPercentBean;

class MemberListPercentOnlyCallback extends AsyncHttpResponseCallback {

	final MemberListActivity activity;

	MemberListPercentOnlyCallback(MemberListActivity activity, Class cls) {
		super(cls);
		this.activity = activity;
	}

	public void updatePercent(GetPercentBean bean) {
		String code = bean.getResultCode();

		// Any code other than "0000" leaves both views as they were; for a percent of 7 the title
		// reads "7%".
		if ("0000".equals(code)) {
			int percent = bean.Item.Percent;

			this.activity.progressBar.setProgress(percent);
			this.activity.progressBar.setMax(100);
			this.activity.titleText.setText(
					new StringBuilder(String.valueOf(percent)).append("%").toString());
		}
	}

	@Override
	public void onSuccess(Object response) {
		GetPercentBean bean = (GetPercentBean) response;
		updatePercent(bean);
	}
}
