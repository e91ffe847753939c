/*
 * Takes a member category chosen in the selector widget on the discount screen. The name view
 * switches to dark grey text and shows the name. categoryCode keeps the code that
 * DiscountCreateClickListener later sends.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.GetMemberCategoryBean.MemberCategoryItem;
import com.selvovan.managesystem.widget.MemberCategorySelectCallback;

class MemberCategorySelectListener implements MemberCategorySelectCallback {
	final MemberDiscountSingleActivity activity;

	MemberCategorySelectListener(MemberDiscountSingleActivity activity) {
		this.activity = activity;
	}

	public void onSelected(Object item) {
		MemberCategoryItem bean = (MemberCategoryItem) item;
		activity.categoryNameView.setTextColor(activity.getResources().getColor(
				R.color.dark_grey_text));
		activity.categoryNameView.setText(bean.getName());
		activity.categoryCode=bean.getCode();
	}

}
