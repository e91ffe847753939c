/*
 * Runs after the user confirms a deletion. It reads the DiscountListItem the activity was started
 * with and sends that item's id to the delete-discount endpoint. DiscountDeleteCallback then
 * closes the screen.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.ConfirmCallback;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.DelMemberDiscountBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.net.bean.response.MemberDiscountListBean.DiscountListItem;

class DiscountDeleteListener implements ConfirmCallback {
	final MemberDiscountSingleActivity activity;

	DiscountDeleteListener(MemberDiscountSingleActivity activity) {
		this.activity = activity;
	}

	public void onConfirm() {
		// The activity's intent must carry a serializable extra under the key "DiscountListItem";
		// without it, item is null and getId throws NullPointerException.
		DiscountListItem item = (DiscountListItem) activity
				.getIntent().getSerializableExtra("DiscountListItem");
		String discountId=item.getId();
		
		DelMemberDiscountBean bean=new DelMemberDiscountBean();
		bean.Id=discountId;
		BaseNetEntity entity = new BaseNetEntity();
		entity.sendPostJson(activity, "正在删除会员折扣", true,
				new DiscountDeleteCallback(this, BaseNetBean.class), bean,
				ApiUrls.DEL_MEMBER_DISCOUNT);
	}

}
