/*
 * Handles the save-fields reply. On "0000" it toasts a fixed success text and closes the settings
 * screen. Any other code shows no message and the screen stays open.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class FieldSubmitCallback extends AsyncHttpResponseCallback {

	final MemberFieldActivity activity;

	FieldSubmitCallback(MemberFieldActivity activity, Class entity) {
		super(entity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		BaseNetBean bean = (BaseNetBean) t;
		handleBean(bean);
	}

	public void handleBean(BaseNetBean bean) {
		//0000:成功
		if ("0000".equals(bean.getResultCode())) {
			Toast.makeText(activity, "设置成功", Toast.LENGTH_SHORT).show();
			activity.finish();
		} 
	}

}
