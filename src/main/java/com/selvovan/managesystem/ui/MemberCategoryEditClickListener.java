/*
 * Validates the edit form of MemberSingleActivity and posts the activity's shared requestBean to
 * the edit endpoint, with MemberCategoryEditResponseCallback handling the reply. Id and Name are
 * not set here; MemberTypeDetailResponseCallback puts them into requestBean when the detail loads.
 * Checks stop at the first failure: points, optional discount, amount, required points, required
 * amount, then validateInput.
 */
package com.selvovan.managesystem.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class MemberCategoryEditClickListener implements android.view.View.OnClickListener {

	final MemberSingleActivity activity;

	MemberCategoryEditClickListener(MemberSingleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String integral = this.activity.pointsInput.getText().toString();
		String integralAmount = this.activity.amountInput.getText().toString();
		String requireIntegral = this.activity.requireIntegralInput.getText().toString();
		String requireAmount = this.activity.requireAmountInput.getText().toString();
		// The discount is on the 0.1~10.0 scale, as filled by the detail callback.
		String curDiscount = this.activity.discountInput.getText().toString();

		if (TextUtils.isEmpty(integral)) {
			Toast.makeText(this.activity, R.string.integral_not_empty, Toast.LENGTH_SHORT).show();
		} else {
			// With a blank discount, requestBean keeps whatever DiscountPercent it already held.
			if (!TextUtils.isEmpty(curDiscount)) {
				if (!this.activity.isValidRatio(curDiscount)) {
					Toast.makeText(this.activity, "折扣输入有误，确保范围为：0.1~10.0，且小数位不超过一位", Toast.LENGTH_SHORT).show();
					return;
				}
				// This is the same conversion as on add: 7.5 on screen becomes 0.75 and is stored
				// as "0.75".
				double curDiscountValue = Double.parseDouble(curDiscount) / 10.0D;
				curDiscount = String.format("%.2f", new Object[] { Double.valueOf(curDiscountValue) });
				// This write happens before the later checks, so the shared bean keeps the new
				// discount even when a later check stops the send.
				this.activity.requestBean.DiscountPercent = curDiscount;
			}

			if (TextUtils.isEmpty(integralAmount)) {
				Toast.makeText(this.activity, R.string.money_not_empty, Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(requireIntegral)) {
				Toast.makeText(this.activity, R.string.requireintegral_not_empty, Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(requireAmount)) {
				Toast.makeText(this.activity, R.string.requireamount_not_empty, Toast.LENGTH_SHORT).show();
			} else if (this.activity.validateInput()) {
				this.activity.requestBean.Integral = integral;
				this.activity.requestBean.IntegralAmount = integralAmount;
				this.activity.requestBean.RequireAmount = requireAmount;
				this.activity.requestBean.RequireIntegral = requireIntegral;
				BaseNetEntity netEntity = new BaseNetEntity();
				netEntity.sendPostJson(this.activity, "正在修改会员类型", true,
						new MemberCategoryEditResponseCallback(this, BaseNetBean.class), this.activity.requestBean,
						ApiUrls.EDIT_MEMBER_CATEGORY);
			}
		}
	}
}
