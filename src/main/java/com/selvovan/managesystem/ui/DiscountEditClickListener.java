/*
 * Builds and posts the update for an existing member discount. The item passed in supplies the id
 * and the product category; the activity supplies the discount text and, if one was chosen, a new
 * member category. Nothing is sent unless validateInput passes, and the reply goes to
 * DiscountEditCallback, which is given this listener.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.UpdateMemberDiscountBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.net.bean.response.MemberDiscountListBean.DiscountListItem;

import java.math.BigDecimal;

/**
 * Sends the edited member discount, but only when the activity's input check passes.
 */
class DiscountEditClickListener implements View.OnClickListener {

	final MemberDiscountSingleActivity activity;
	private final DiscountListItem item;

	DiscountEditClickListener(MemberDiscountSingleActivity activity, DiscountListItem item) {
		this.activity = activity;
		this.item = item;
	}

	public void onClick(View v) {

		if (activity.validateInput()) {
			UpdateMemberDiscountBean bean = new UpdateMemberDiscountBean();
			bean.Id = item.getId();
			// categoryCode is only set when another category was picked; otherwise the item's
			// code is kept.
			bean.MemberCategoryCode = activity.categoryCode != null ? activity.categoryCode
					: item.getMemberCategoryCode();
			bean.ProductCategoryCode = item.getProductCategoryCode();
			// The discount is parsed from the raw field text as an exact BigDecimal, so "8.5" is
			// sent as 8.5 and not as a rounded double.
			bean.Discount = new BigDecimal(activity.discountInput.getText().toString());
			new BaseNetEntity().sendPostJson(activity, "修改会员折扣中", true,
					new DiscountEditCallback(this, BaseNetBean.class), bean,
					ApiUrls.UPDATE_MEMBER_DISCOUNT);
		}
	}
}
