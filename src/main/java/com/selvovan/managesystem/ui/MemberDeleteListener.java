/*
 * After the user confirms, sends the edited member's memberId to the delete-member endpoint with a
 * loading message. MemberDeleteCallback handles the reply and reaches the activity through this
 * listener.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.ConfirmCallback;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.DelMemberSendData;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class MemberDeleteListener implements ConfirmCallback {

	final MemberInfoEditActivity activity;
	
	MemberDeleteListener(MemberInfoEditActivity activity) {
		this.activity = activity;
	}
	
	public void onConfirm() {
		DelMemberSendData data=new DelMemberSendData();
		data.Id=activity.memberId;
		BaseNetEntity entity = new BaseNetEntity();
		entity.sendPostJson(activity, "正在删除会员", true,
				new MemberDeleteCallback(this, BaseNetBean.class), data,
				ApiUrls.DEL_MEMBER);
	}

}
