/*
 * Handles the delete-member reply. For a non-null bean it toasts the server description, then
 * closes the edit screen only when the code is "0000", so after any other code the member stays on
 * screen. onFailure only calls the base class.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class MemberDeleteCallback extends AsyncHttpResponseCallback {

	final MemberDeleteListener listener;

	MemberDeleteCallback(MemberDeleteListener listener, Class entity) {
		super(entity);
		this.listener = listener;
	}

	@Override
	public void onFailure(Throwable error) {
		super.onFailure(error);
		
	}

	@Override
	public void onSuccess(Object t) {
		BaseNetBean bean = (BaseNetBean) t;
		handleBean(bean);
	}

	public void handleBean(BaseNetBean bean) {
		
		if (bean != null) {
			String resultCode = bean.getResultCode();
			String desc = bean.getResultDesc();
			Toast.makeText(listener.activity, desc, Toast.LENGTH_SHORT).show();
			//0000:成功
			if (resultCode.equals("0000")) {
				listener.activity.finish();
			}
			
		}
	}

}
