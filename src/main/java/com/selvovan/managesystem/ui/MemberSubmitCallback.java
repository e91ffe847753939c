/*
 * Handles the save-member reply. Any non-null bean shows its description as a toast, and only a
 * "0000" code closes the edit screen; other codes keep the form open with the user's input.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class MemberSubmitCallback extends AsyncHttpResponseCallback {

	final MemberInfoEditActivity activity;
	
	MemberSubmitCallback(MemberInfoEditActivity activity, Class entity) {
		super(entity);
		this.activity = activity;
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
			Toast.makeText(activity, desc, Toast.LENGTH_SHORT).show();
			//0000:成功
			if (resultCode.equals("0000")) {
				activity.finish();
			}
		}
		
	}
}
