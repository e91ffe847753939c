/*
 * Submits a new member discount when the button is clicked, but only after the activity's
 * validateInput passes. It sends the chosen category code and the typed discount to the
 * add-discount endpoint with a loading message, and DiscountCreateCallback receives the reply.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.AddMemberDiscountBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

import java.math.BigDecimal;

class DiscountCreateClickListener implements View.OnClickListener {

	final MemberDiscountSingleActivity activity;
	
	DiscountCreateClickListener(MemberDiscountSingleActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {

		if (activity.validateInput()) {
			BaseNetEntity entity = new BaseNetEntity();
			AddMemberDiscountBean bean = new AddMemberDiscountBean();
			// categoryCode is set by MemberCategorySelectListener.
			bean.MemberCategoryCode = activity.categoryCode;
			// This relies on validateInput having rejected non-numeric text, since the BigDecimal
			// constructor throws NumberFormatException on it.
			bean.Discount = new BigDecimal(activity.discountInput.getText().toString());
			entity.sendPostJson(activity, "新增会员折扣中", true,
					new DiscountCreateCallback(this, BaseNetBean.class), bean,
					ApiUrls.ADD_MEMBER_DISCOUNT);
		}

	}

}
