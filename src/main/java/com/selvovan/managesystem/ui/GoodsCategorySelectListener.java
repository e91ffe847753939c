/*
 * Receives a product category picked in the category widget. It turns the discount view to dark
 * grey text, shows the category name there, and stores the category code in discountValue.
 * onCancel does nothing.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.ProductCategoryBean.Item;
import com.selvovan.managesystem.widget.CategoryCallback;

class GoodsCategorySelectListener implements CategoryCallback {
	final MemberDiscountSingleActivity activity;

	GoodsCategorySelectListener(MemberDiscountSingleActivity activity) {
		this.activity = activity;
	}

	public void onCancel() {

	}

	public void onSelect(Object item) {
		Item bean = (Item) item;
		activity.discountView.setTextColor(activity.getResources().getColor(
				R.color.dark_grey_text));
		activity.discountView.setText(bean.Name);
		activity.discountValue=bean.Code;
	}

}
