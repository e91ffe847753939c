/*
 * Reply handler for reporting a card lost or releasing that report. On result "0000" it toasts
 * which action succeeded and closes LossManagementActivity; other codes do nothing here.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class LossResponseCallback extends AsyncHttpResponseCallback {

	final LossManagementActivity activity;

	LossResponseCallback(LossManagementActivity activity, Class cls) {
		super(cls);
		this.activity = activity;
	}

	public void onLossSuccess(BaseNetBean o) {
		// The button text tells a loss report from its release.
		if ("0000".equals(o.getResultCode())) {
			// A button reading "解除挂失" means a release was sent; any other text counts as a loss
			// report.
			String done = "解除挂失".equals(this.activity.submitButton.getText().toString()) ? "解除挂失成功" : "挂失成功";
			Toast.makeText(this.activity, done, Toast.LENGTH_SHORT).show();
			this.activity.finish();
		}
	}

	@Override
	public void onSuccess(Object response) {
		onLossSuccess((BaseNetBean) response);
	}
}
