/*
 * Validates the new member-category form on MemberSingleActivity and, if every check passes, posts
 * an AddMemberCategoryBean to the add endpoint, with MemberCategoryAddResponseCallback handling
 * the reply. Checks run in a fixed order and stop with a toast at the first failure: name,
 * optional discount, points, amount, required amount, required points, then the activity's
 * validateInput.
 */
package com.selvovan.managesystem.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selvovan.managesystem.R;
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
		String name = this.activity.nameInput.getText().toString();
		String discountPercent = this.activity.discountInput.getText().toString();
		String integral = this.activity.pointsInput.getText().toString();
		String integralAmount = this.activity.amountInput.getText().toString();
		String reqIntegral = this.activity.requireIntegralInput.getText().toString();
		String reqAmount = this.activity.requireAmountInput.getText().toString();

		if (TextUtils.isEmpty(name)) {
			Toast.makeText(this.activity, R.string.member_type_not_empty, Toast.LENGTH_SHORT).show();
		} else {
			// The discount is optional; when it is blank, DiscountPercent stays unset on the
			// request.
			if (!TextUtils.isEmpty(discountPercent)) {
				if (!this.activity.isValidRatio(discountPercent)) {
					Toast.makeText(this.activity, "折扣输入有误，确保范围为：0.1~10.0，且小数位不超过一位", Toast.LENGTH_SHORT).show();
					return;
				}
				// The form uses a 0.1~10.0 scale and the request uses a fraction, so 8.5 becomes
				// 0.85 and is sent as "0.85".
				discountPercent = String.format("%.2f",
						new Object[] { Double.valueOf(Double.parseDouble(discountPercent) / 10.0D) });
				bean.DiscountPercent = discountPercent;
			}

			if (TextUtils.isEmpty(integral)) {
				Toast.makeText(this.activity, R.string.integral_not_empty, Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(integralAmount)) {
				Toast.makeText(this.activity, R.string.money_not_empty, Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(reqAmount)) {
				Toast.makeText(this.activity, R.string.requireamount_not_empty, Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(reqIntegral)) {
				Toast.makeText(this.activity, R.string.requireintegral_not_empty, Toast.LENGTH_SHORT).show();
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
