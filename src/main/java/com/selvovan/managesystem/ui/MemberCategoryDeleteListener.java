/*
 * Runs when the user confirms deleting a member category. It posts a DelMemberCategoryBean
 * carrying the screen's "id" extra to the delete endpoint and leaves the reply to
 * MemberCategoryDeleteResponseCallback.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.ConfirmCallback;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.DelMemberCategoryBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class MemberCategoryDeleteListener implements ConfirmCallback {

	final MemberSingleActivity activity;

	MemberCategoryDeleteListener(MemberSingleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		// The id comes from the intent that MemberCategoryItemClickListener builds when an
		// existing category is opened.
		String id = this.activity.getIntent().getStringExtra("id");
		DelMemberCategoryBean delBean = new DelMemberCategoryBean();
		delBean.Id = id;
		BaseNetEntity netEntity = new BaseNetEntity();
		netEntity.sendPostJson(this.activity, "正在删除会员类型", true,
				new MemberCategoryDeleteResponseCallback(this, BaseNetBean.class), delBean, ApiUrls.DEL_MEMBER_CATEGORY);
	}
}
