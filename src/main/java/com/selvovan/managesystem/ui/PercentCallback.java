/*
 * Shows a progress percent reply on the goods page's progress bar and step text.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetPercentBean;

class PercentCallback extends AsyncHttpResponseCallback {

	final GoodsActivity activity;

	PercentCallback(GoodsActivity activity, Class cls) {
		super(cls);
		this.activity = activity;
	}

	public void updatePercent(GetPercentBean bean) {
		// Any result code other than "0000" is ignored, so the bar and text keep their last
		// values.
		String code = bean.getResultCode();

		// Only "0000" updates the bar and step text; e.g. 80 shows as "80%" on a max of 100.
		if ("0000".equals(code)) {
			int percent = bean.Item.Percent;
			this.activity.progressBar.setProgress(percent);
			this.activity.progressBar.setMax(100);
			this.activity.stepText.setText(
					new StringBuilder(String.valueOf(percent)).append("%").toString());
		}
	}

	@Override
	public void onSuccess(Object response) {
		// A failed reply is left to the base class; only a parsed bean reaches updatePercent.
		GetPercentBean bean = (GetPercentBean) response;
		updatePercent(bean);
	}
}
