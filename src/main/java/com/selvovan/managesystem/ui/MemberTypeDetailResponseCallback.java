/*
 * Fills MemberSingleActivity's form from a category detail reply. It also puts the category's Id
 * and Name into the shared requestBean, which the edit listener then sends unchanged.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetMemberTyepDetailBean;

class MemberTypeDetailResponseCallback extends AsyncHttpResponseCallback {

	final MemberSingleActivity activity;

	MemberTypeDetailResponseCallback(MemberSingleActivity activity, Class cls) {
		super(cls);
		this.activity = activity;
	}

	public void showMemberTypeDetail(GetMemberTyepDetailBean bean) {
		String code = bean.getResultCode();
		// Any code other than "0000" leaves the form and requestBean as they were.
		if ("0000".equals(code)) {
			this.activity.categoryNameText.setText(bean.getItem().getName());
			// The server sends the discount as a fraction while the form uses a 0.1~10.0 scale:
			// 0.85 times 10 shows as "8.5", the inverse of the edit listener's division.
			double curDiscount = Double.parseDouble(bean.getItem().getDiscountPercent()) * 10.0D;
			String formattedDisCount = String.format("%.1f", new Object[] { Double.valueOf(curDiscount) });
			this.activity.discountInput.setText(formattedDisCount);
			this.activity.pointsInput.setText(bean.getItem().getIntegral());
			this.activity.amountInput.setText(bean.getItem().getIntegralAmount());
			this.activity.requireAmountInput.setText(bean.getItem().getRequireAmount());
			this.activity.requireIntegralInput.setText(bean.getItem().getRequireIntegral());
			this.activity.requestBean.Id = bean.getItem().getID();
			this.activity.requestBean.Name = bean.getItem().getName();
		}
	}

	@Override
	public void onSuccess(Object response) {
		GetMemberTyepDetailBean bean = (GetMemberTyepDetailBean) response;
		showMemberTypeDetail(bean);
	}
}
