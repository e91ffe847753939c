/*
 * Handles the reply to submitting a new member card. The server's description is toasted on every
 * non-null reply, and the form activity closes only on result code "0000".
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class RunACardResultCallback extends AsyncHttpResponseCallback {

	final RunACardActivity activity;
	
	RunACardResultCallback(RunACardActivity activity,Class cl) {
		super(cl);
		this.activity=activity;
	}

	public void handleResult(final BaseNetBean response) {
		// A null bean shows nothing and keeps the screen open.
		if (response != null) {
			String resultCode = response.getResultCode();
			String resultDesc = response.getResultDesc();
			Toast.makeText(activity, resultDesc, Toast.LENGTH_SHORT).show();
			if (resultCode.equals("0000")) {
				activity.finish();
			}
		}
	}

	@Override
	public void onSuccess(Object object) {
		handleResult((BaseNetBean) object);
	}
}
