package com.selvovan.managesystem.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.AddMemberCategoryBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class MemberCategoryAddClickListener implements android.view.View.OnClickListener {

	final MemberSingleActivity activity;

	MemberCategoryAddClickListener(MemberSingleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AddMemberCategoryBean bean = new AddMemberCategoryBean();
		// The name comes from discountInput and the discount from nameInput, the field the detail
		// callback fills with the discount.
		String name = this.activity.discountInput.getText().toString();
		String discountPercent = this.activity.nameInput.getText().toString();
		String integral = this.activity.pointsInput.getText().toString();
		String integralAmount = this.activity.amountInput.getText().toString();
		String reqIntegral = this.activity.noteInput.getText().toString();
		String reqAmount = this.activity.remarkInput.getText().toString();

		// Only the first missing field is reported. The discount is optional but must pass
		// isValidRatio when given.
		if (TextUtils.isEmpty(name)) {
			Toast.makeText(this.activity, 2131427351, 0).show();
		} else {
			if (!TextUtils.isEmpty(discountPercent)) {
				if (!this.activity.isValidRatio(discountPercent)) {
					Toast.makeText(this.activity, "折扣输入有误，确保范围为：0.1~10.0，且小数位不超过一位", 0).show();
					return;
				}
				// Converted from the 0.1~10.0 scale to a fraction, e.g. "8.5" becomes "0.85".
				discountPercent = String.format("%.2f",
						new Object[] { Double.valueOf(Double.parseDouble(discountPercent) / 10.0D) });
				bean.DiscountPercent = discountPercent;
			}

			// Integral, its amount, RequireAmount and RequireIntegral must all be non-empty,
			// checked in this order.
			if (TextUtils.isEmpty(integral)) {
				Toast.makeText(this.activity, 2131427353, 0).show();
			} else if (TextUtils.isEmpty(integralAmount)) {
				Toast.makeText(this.activity, 2131427356, 0).show();
			} else if (TextUtils.isEmpty(reqAmount)) {
				Toast.makeText(this.activity, 2131427355, 0).show();
			} else if (TextUtils.isEmpty(reqIntegral)) {
				Toast.makeText(this.activity, 2131427354, 0).show();
			} else if (this.activity.validateInput()) {
				bean.Name = name;
				bean.Integral = integral;
				bean.IntegralAmount = integralAmount;
				bean.RequireAmount = reqAmount;
				bean.RequireIntegral = reqIntegral;
				BaseNetEntity netEntity = new BaseNetEntity();
				netEntity.sendPostJson(this.activity, "正在新增会员类型", true,
						new MemberCategoryAddResponseCallback(this, BaseNetBean.class), bean,
						ApiUrls.ADD_MEMBER_CATEGORY);
			}
		}
	}
}
