/*
 * Stores the member card start and end times from a "0000" reply in the activity's startDate and
 * endDate fields. Other codes leave those fields unchanged and show nothing to the user.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetMemberTime;

class MemberTimeCallback extends AsyncHttpResponseCallback {

	final MemberInfoEditActivity activity;

	MemberTimeCallback(MemberInfoEditActivity activity, Class entity) {
		super(entity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		GetMemberTime bean = (GetMemberTime) t;
		handleTime(bean);
	}

	public void handleTime(GetMemberTime bean) {
		// 0000成功
		if ("0000".equals(bean.getResultCode())) {
			activity.startDate = bean.Item.StartTime;
			activity.endDate = bean.Item.EndTime;
		}
	}

}
