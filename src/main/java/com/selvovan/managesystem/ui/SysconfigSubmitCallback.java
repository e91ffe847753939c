/*
 * Handles the save reply for ShopSettingActivity: each of the three outcomes first dismisses the
 * dialog it was given. A "0000" reply then toasts and closes the screen, while failures go on to
 * the base class handlers.
 */
package com.selvovan.managesystem.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

/**
 * Result of saving the system config. The confirm listener's progress dialog is closed on every
 * outcome.
 */
class SysconfigSubmitCallback extends AsyncHttpResponseCallback {
	final ShopSettingActivity activity;
	private final ProgressDialog pd;

	SysconfigSubmitCallback(ShopSettingActivity activity, Class entity, ProgressDialog pd) {
		super(entity);
		this.activity = activity;
		this.pd = pd;
	}

	@Override
	public void onSuccess(Object t) {
		pd.dismiss();
		BaseNetBean bean = (BaseNetBean) t;
		// Other codes only close the dialog and keep the screen open, so the entered values stay
		// for another try.
		if ("0000".equals(bean.getResultCode())) {
			Toast.makeText(activity, "设置成功", Toast.LENGTH_SHORT).show();
			activity.finish();
		}
	}

	@Override
	public void onResponeFailure(String desc) {
		pd.dismiss();
		super.onResponeFailure(desc);
	}

	@Override
	public void onFailure(Throwable error) {
		pd.dismiss();
		super.onFailure(error);
	}
}
